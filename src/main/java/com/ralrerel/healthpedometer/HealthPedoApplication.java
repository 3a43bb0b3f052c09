/*
 * Runs once per process start. It first hands the application context to the AppContext singleton.
 * It then asks AppUtils to start the step service only when StepService reports it is not running,
 * and finally initialises PedometerPreferences with the same context.
 */
package com.ralrerel.healthpedometer;

import android.app.Application;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.service.StepService;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.AppUtils;

public class HealthPedoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Set context to singleton instance
		AppContext.getInstance().init(getApplicationContext());
		// Start StepService if not running
		if(!StepService.isServiceRunning())
			AppUtils.startStepService(getApplicationContext());
		PedometerPreferences.init(getApplicationContext());
	}
}
