package com.ralrerel.healthpedometer.preferences;

import android.preference.PreferenceManager;

import com.ralrerel.healthpedometer.ui.AppContext;

/**
 * Whether counting runs (1) or is stopped (0); kept so that the step service resumes counting.
 */
public class RunStatePreferences {

	private static final String KEY_RUN_STATE = "run_state";

	public static int getRunState() {
		return PreferenceManager.getDefaultSharedPreferences(AppContext.context).getInt(KEY_RUN_STATE, 0);
	}

	public static void setRunState(int state) {
		PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit()
				.putInt(KEY_RUN_STATE, state).commit();
	}
}
