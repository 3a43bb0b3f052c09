package com.ralrerel.healthpedometer.preferences;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A preference that picks a time of day. It keeps the time as epoch ms of today at that time,
 * which PedometerPreferences.getActiveTimeStart/End give back; only the time of day is used.
 */
public class TimePickerDialogPreference extends DialogPreference {

	private TimePicker timePicker;

	public TimePickerDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		timePicker = new TimePicker(getContext());
		return timePicker;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(getPersistedLong(time.getTimeInMillis()));
		timePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(time.get(Calendar.MINUTE));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (!positiveResult)
			return;
		timePicker.clearFocus();
		Calendar time = Calendar.getInstance();
		time.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		time.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);
		if (callChangeListener(time.getTimeInMillis()))
			persistLong(time.getTimeInMillis());
	}
}
