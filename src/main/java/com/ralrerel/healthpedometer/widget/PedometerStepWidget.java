package com.ralrerel.healthpedometer.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.service.StepService;

/**
 * Home-screen widget showing today's steps; the step service keeps it up to date.
 */
public class PedometerStepWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		StepService.updateWidget(PedometerDao.getTodaySteps(context));
	}
}
