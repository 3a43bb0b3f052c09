package com.ralrerel.healthpedometer.ui;

import android.content.Context;

/**
 * Holds the application context for the classes that have none of their own.
 */
public class AppContext {

	private static final AppContext instance = new AppContext();

	public static Context context;

	public static AppContext getInstance() {
		return instance;
	}

	public void init(Context appContext) {
		context = appContext;
	}
}
