package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.dialog.ActionBarController;
import com.ralrerel.healthpedometer.dialog.NumberPickerDialog;

/**
 * The details of one day of the history, with delete and share.
 */
public class PedometerDetailsFragmentActivity extends FragmentActivity {

	private ActionBarController actionBarController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_fragment_activity);
		ViewPager pager = (ViewPager) findViewById(R.id.details_container);
		pager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager()));
		actionBarController = new ActionBarController(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		actionBarController.inflateMenu(R.menu.details_menu, menu);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.invitation_str),
				getIntent().getIntExtra("detailsstep", 0)));
		actionBarController.setShareIntents(shareIntent, Intent.createChooser(shareIntent, getString(R.string.send_to)));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_delete) {
			NumberPickerDialog dialog = new NumberPickerDialog(this, 10, 0L, getString(R.string.action_delete), null);
			dialog.show();
			dialog.setCallback(new DetailsDeleteListener(this));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** The shown day was confirmed for deletion: it leaves the history and the screen closes. */
	void deleteShownDay() {
		PedometerDao.deleteRecord(this, getIntent().getLongExtra("detailsid", 0));
		finish();
	}
}
