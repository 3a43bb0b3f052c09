package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

/**
 * The side drawer of the main screen: the best record, and the profile, chart, ranking and
 * settings screens.
 */
public class NavigationDrawerFragment extends Fragment {

	TextView bestRecordText;
	DrawerStateToggle drawerToggle;
	private DrawerLayout drawerLayout;
	private View fragmentContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		bestRecordText = (TextView) rootView.findViewById(R.id.bestValuetxt);
		rootView.findViewById(R.id.lay_profile).setOnClickListener(new DrawerProfileClickListener(this));
		rootView.findViewById(R.id.lay_chart).setOnClickListener(new DrawerChartClickListener(this));
		rootView.findViewById(R.id.lay_ranking).setOnClickListener(new DrawerRankingClickListener(this));
		rootView.findViewById(R.id.lay_setting).setOnClickListener(new DrawerSettingsClickListener(this));
		return rootView;
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		fragmentContainer = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
		getActivity().getActionBar().setHomeButtonEnabled(true);
		drawerToggle = new DrawerStateToggle(this, getActivity(), drawerLayout,
				R.drawable.ic_drawer, R.string.open_drawer, R.string.close_drawer);
		drawerLayout.post(new DrawerUpdateRunnable(this));
		drawerLayout.setDrawerListener(drawerToggle);
		setHasOptionsMenu(true);
	}

	void selectItem(int position) {
		drawerLayout.closeDrawer(fragmentContainer);
		Class<?> screen = null;
		switch (position) {
		case 0:
			// a saved profile opens to be viewed, none to be made
			startActivity(new Intent(getActivity(), ProfileNewActivity.class).putExtra(ProfileNewActivity.EXTRA_PROFILE_MODE,
					TextUtils.isEmpty(PedometerPreferences.getProfileData()) ? ProfileNewActivity.MODE_EDIT : ProfileNewActivity.MODE_VIEW));
			break;
		case 1:
			screen = PedometerChartActivity.class;
			break;
		case 3:
			screen = PedometerRanking.class;
			break;
		case 4:
			screen = Settings.class;
			break;
		}
		if (screen != null)
			startActivity(new Intent(getActivity(), screen));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}
}
