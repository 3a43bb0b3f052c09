/*
 * Handles the service's three alarm broadcasts. One is a daily check that shows a reminder when
 * steps were last recorded at least seven days ago. The other two mark the start and end of the
 * active period and set the service's active flag, which gates wake-lock acquisition.
 */
package com.ralrerel.healthpedometer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_NOT_USE_ALERT = "notusealert";
    public static final String ACTION_ACTIVE_TIME_START = "activetimestart";
    public static final String ACTION_ACTIVE_TIME_END = "activetimeend";
	final StepService service;

	public AlarmReceiver(StepService service) {
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		long lastUpdate = PedometerDao.getLastUpdateTime(service.getApplicationContext());
		if (intent.getAction().equals(ACTION_NOT_USE_ALERT)) {
			
			// A zero last-update time means nothing has been recorded yet, so no reminder is
			// shown. The window is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in
			// an int.
			if (lastUpdate > 0
					&& lastUpdate <= System.currentTimeMillis() - 7 * 24 * 60	* 60 * 1000) {
				
				service.showNotification(StepService.NOTIFY_NOT_USE);
				
			}

		} else if (intent.getAction().equals(ACTION_ACTIVE_TIME_START)) {
			
			service.active = true;
			
			service.acquireWakeLock();
			
		} else if (intent.getAction().equals(ACTION_ACTIVE_TIME_END)) {
			
			service.active = false;
			
			if (service.wakeLock!=null && service.wakeLock.isHeld() && PedometerPreferences.isReleaseOnInactive()) {
				
				service.wakeLock.release();
				
			}
			
		}
		
	}

}
