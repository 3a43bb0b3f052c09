/*
 * Receives step results from StepCore and pushes them out in a fixed order. They go first into the
 * service's shared fields, then today's database row, then the best-record and goal notices, the
 * achievement, the widget and finally any attached StepListener.
 */
package com.ralrerel.healthpedometer.service;

import android.util.Log;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.step.StepCoreListener;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.TimeUtil;
import com.google.android.gms.games.Games;

class StepDataListener implements StepCoreListener{

	final StepService service;
	
	StepDataListener(StepService stepService) {
		this.service=stepService;
	}
	
	@Override
	public void onStepRefresh() {
		// Forwards the service's cached totals, and does nothing when no UI listener is attached.
		if (service.stepListener != null) {
			service.stepListener.onStepsUpdated(service.stepCount, service.calories, service.distance);
		}
	}

	@Override
	public void onDataChanged(int steps, float calories, float distance,
			int walkSteps, int runSteps) {
		
		Log.d("com.ralrerel.healthpedometer.StepService", "dataChanged mSteps = " + steps);
		Log.d("com.ralrerel.healthpedometer.StepService", "dataChanged calories = " + calories);
		Log.d("com.ralrerel.healthpedometer.StepService", "dataChanged distance = " + distance);

		service.stepCount = steps;
		service.calories = calories;
		service.distance = distance;
		service.walkSteps = walkSteps;
		service.runSteps = runSteps;

		// 数据发生变动
		PedometerDao.updateRecord(service.getApplicationContext(),
				service.rowId, service.stepCount, 0,0, service.calories,
				service.distance,service. walkSteps, service.runSteps);

		// The stored day marks the last day a best-record notice was shown. A zero value is first
		// set to today, so no best-record notice appears on the day it is initialised.
		long lastUpdateDay = PedometerPreferences.getLastUpdateDay();

		if (lastUpdateDay == 0) {
			PedometerPreferences
					.setLastUpdateDay(TimeUtil.getDayStart(System
							.currentTimeMillis()));
			lastUpdateDay = TimeUtil.getDayStart(System.currentTimeMillis());
		}

		// 记录最高步数
		if (PedometerDao.isMaxStepRecord(service.getApplicationContext(),
				service.rowId)
				&& lastUpdateDay != TimeUtil.getDayStart(System
						.currentTimeMillis())) {
			PedometerPreferences
					.setLastUpdateDay(TimeUtil.getDayStart(System.
							currentTimeMillis()));

			service.showNotification(StepService.NOTIFY_BEST_RECORD);

		}

		// 达成目标
		if (PedometerPreferences.getGoalSteps() == PedometerDao
				.getTodaySteps(AppContext.context))

		{

			service.showNotification(StepService.NOTIFY_GOAL);

			if (service.gameHelper.getApiClient().isConnected()) {

				Games.Achievements.unlock(service.
						getGoogleApiClient(),service.getString(R.string.achievement_goal_achieve));

			}

		}

		StepService.updateWidget(service.stepCount);
		onStepRefresh();
	
		
	}

}
