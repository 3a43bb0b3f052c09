/*
 * Has no screen of its own: when BaseActivity reports a sync, it submits today's step total to the
 * leaderboard and finishes straight away. The count is 0 if today's totals have no rows, and
 * nothing is sent unless the user is signed in.
 */
package com.ralrerel.healthpedometer.activity;

import android.database.Cursor;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.games.BaseActivity;
import com.google.android.gms.games.Games;

public class PedometerSyncActivity extends BaseActivity {

	@Override
	public void onNoSync() {

	}

	@Override
	public void onSync() {
		submitStepCount();
		finish();
	}

	private void submitStepCount() {

		int stepCount = 0;

		Cursor c = null;
		try {

			c = PedometerDao.getTodayTotals(getApplicationContext());
			if (c.getCount() > 0) {
				stepCount = c.getInt(c.getColumnIndex("stepcount"));
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}

		if (isSignedIn()) {
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_id), stepCount);
		}

	}

}
