/*
 * Submits today's step total to a Games leaderboard when BaseActivity reports a sync, then opens
 * that leaderboard's screen with request code 112. When that screen returns, onActivityResult
 * closes this activity, so it lives only for one look at the ranking. A callback with no sync does
 * nothing.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.games.BaseActivity;
import com.google.android.gms.games.Games;

public class PedometerRanking extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking);

	}

	@Override
	public void onNoSync() {

	}

	/**
	 * Reads the stepcount column of today's totals; the score stays 0 when the cursor has no rows,
	 * and the cursor is closed even if reading throws.
	 */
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

		// Unlike the sync activity, this submits without checking isSignedIn; it runs only from
		// onSync.
		Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_id), stepCount);

	}

	@Override
	public void onSync() {

		submitStepCount();

		startActivityForResult(
				Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_id)),
				112);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		switch (requestCode) {
		// 112 matches the request code used in onSync, so only the leaderboard screen's return
		// finishes the activity.
		case 112:
			finish();
			break;
		}

		super.onActivityResult(requestCode, resultCode, intent);

	}

}
