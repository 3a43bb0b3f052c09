/*
 * Runs the app's main screen: a navigation drawer, a TabHost whose tabs mirror the pages of a
 * ViewPager, and an ad container. onCreate builds one tab per page of a two-page MainPagerAdapter
 * and hands listener objects, each given this activity, to both the tabs and the pager. It also
 * sends a delayed message to the handler. The field currentFragment decides what the back key does
 * and whether the delete menu item shows.
 */
package com.ralrerel.healthpedometer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.eunse.youyangjibu.R;

public class PedometerFragmentActivity extends AdActivity {

	/**
	 * What the handler receives 2000 ms after onCreate.
	 */
	static final int MSG_REQUEST_INTERSTITIAL = 10011;
	private final Handler handler = new ActivityMessageHandler(this);

	private NavigationDrawerFragment navigationDrawer;

	TabHost tabHost;
	PedometerMainFragment mainFragment;
	PedometerListFragment recordFragment;
	MainPagerAdapter pagerAdapter;
	public Menu menu;
	Fragment currentFragment;
	ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// setUp binds the drawer fragment to the layout's DrawerLayout, so both ids must exist in
		// activity_main.
		navigationDrawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		navigationDrawer.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.dl_activity_main_drawer));

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();

		tabHost.setBackgroundColor(getResources().getColor(R.color.app_tabBackground));

		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), 2);

		tabHost.setOnTabChangedListener(new PedometerTabChangeListener(this));

		// The tab tag and indicator are both the page title, and every tab points at the same
		// content id, so the TabHost itself never swaps content; the pager shows the pages.
		for(int i=0; i < pagerAdapter.getCount(); i++) {
			String title = (String) pagerAdapter.getPageTitle(i);
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(title);
			tabSpec.setContent(R.id.fakeTabContent);
			tabSpec.setIndicator(title);
			tabHost.addTab(tabSpec);
		}

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);

		pager.setOnPageChangeListener(new PagerPageListener(this));

		configureAdPlatforms();
		setAdsContainer(R.id.simple_adview);

		// The 2000 ms delay runs from the end of onCreate, after the ads have been configured.
		handler.sendEmptyMessageDelayed(MSG_REQUEST_INTERSTITIAL, 2000);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// On back, a list fragment on screen gets the key through recordFragment; any other
		// fragment, or none, closes the activity.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (currentFragment instanceof PedometerListFragment) {
				recordFragment.handleBackKey();
			} else {
				finish();
			}
		}

		// Returning true for back stops the default back handling from also finishing the
		// activity; other keys fall through to super.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Keeps the menu in a public field; the delete item is hidden only while the main fragment is
	 * current, so it is shown when currentFragment is null.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {

		this.menu = menu;

		MenuItem item = menu.findItem(R.id.action_delete_main);

		if (currentFragment instanceof PedometerMainFragment) {
			item.setVisible(false);
		} else {
			item.setVisible(true);
		}

		return super.onPrepareOptionsMenu(menu);
	}

}
