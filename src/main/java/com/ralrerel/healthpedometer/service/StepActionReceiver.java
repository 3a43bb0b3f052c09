/*
 * Reacts to the screen-off, settings, goal, clock and app-specific broadcasts that the service
 * registers, and calls back into the service for each. Clock broadcasts drive two things: the
 * score upload just before midnight, and the day rollover that restarts counting on a fresh day's
 * record.
 */
package com.ralrerel.healthpedometer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.AppUtils;
import com.ralrerel.healthpedometer.ui.TimeUtil;

class StepActionReceiver extends BroadcastReceiver {
	
    final StepService service;
	
	StepActionReceiver(StepService stepService){
		this.service=stepService;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			
			// The listener is unregistered first so the same detector is not registered twice.
			service.unregisterSensor();

			service.registerSensor();

			if (PedometerPreferences.isKeepAwake()) {
				service.acquireWakeLock();
			}
			
		} else if (intent.getAction().equals(StepService.ACTION_RELOAD_SETTING)) {

			PedometerPreferences.reload();

		} else {
			
			if (intent.getAction().equals(	StepService.ACTION_ACTIVE_SETTING)) {
				
				service.scheduleAlarms();
				
			} else if (intent.getAction().equals(StepService.ACTION_REFRESH_GOAL)) {
				
				service.goalSteps = PedometerPreferences.getGoalSteps();
				
			} else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)
					|| intent.getAction().equals(Intent.ACTION_TIME_CHANGED)
					|| intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {

				// schedule post score
				if (System.currentTimeMillis() >= TimeUtil.getDayEnd(System.currentTimeMillis()) - 60 * 1000) {

					service.handler.sendEmptyMessageDelayed(StepService.MSG_UPDATE_SCORE, 59 * 1000);

				}
				
				// lastResetTime holds the end of the day last handled, so a later day end means a
				// new day has begun. The service then reloads today's totals (all zero until a row
				// exists). If counting is on, it also restarts so that startWalking picks or
				// inserts today's row.
				if (TimeUtil.getDayEnd(System.currentTimeMillis()) > StepService.lastResetTime) {
					
					StepService.lastResetTime = TimeUtil.getDayEnd(System.currentTimeMillis());

					if (RunStatePreferences.getRunState() > 0) {
						service.stopWalking();

						service.reloadAndNotify();
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
						}

						service.startWalking();
					} else {
						service.reloadAndNotify();
					}
				}

			} else if (intent.getAction().equals("com.ralrerel.healthpedometer.deleteTodayData")) {
				// Deleting today's data uses the same stop, reload and restart sequence, so the
				// counter resumes from the reloaded totals rather than the cached ones.
				if (RunStatePreferences.getRunState() > 0) {
					service.stopWalking();

					service.reloadAndNotify();
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
					}

					service.startWalking();
				} else {
					service.reloadAndNotify();
				}

			} else if (intent.getAction()
					.equals("com.ralrerel.restart")) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Intent mainIntent = AppUtils.createPedometerIntent();
				// NEW_TASK is needed because the activity is started from an application context,
				// not from an activity.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContext.context.startActivity(mainIntent);
				
			}

		}

	}
	

}
