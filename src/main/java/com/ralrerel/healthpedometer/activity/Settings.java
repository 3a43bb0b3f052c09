/*
 * Shows the app's settings from an XML preference resource and reacts to four of them. A
 * sensitivity change and a schedule start or end change each send a broadcast with their own
 * action string. The schedule enable checkbox turns the two time preferences on or off, both when
 * the screen opens and whenever it changes. The home button closes the screen.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.MenuItem;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.preferences.TimePickerDialogPreference;

public class Settings extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	private Preference activeScheduleEnablePreference;
	private TimePickerDialogPreference scheduleStartPreference, scheduleEndPreference;
	private Preference sensitivityPreference;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		sensitivityPreference = findPreference("sensitivity");
		sensitivityPreference.setOnPreferenceChangeListener(this);
		activeScheduleEnablePreference = findPreference("active_schedule_time_enable");
		activeScheduleEnablePreference.setOnPreferenceChangeListener(this);

		scheduleStartPreference = (TimePickerDialogPreference) findPreference("schedule_start_time");
		scheduleEndPreference = (TimePickerDialogPreference) findPreference("schedule_end_time");
		scheduleStartPreference.setOnPreferenceChangeListener(this);
		scheduleEndPreference.setOnPreferenceChangeListener(this);

		// The time preferences start enabled only if the checkbox is already checked.
		if (((CheckBoxPreference) activeScheduleEnablePreference).isChecked() == true) {
			scheduleStartPreference.setEnabled(true);
			scheduleEndPreference.setEnabled(true);
		} else {
			scheduleStartPreference.setEnabled(false);
			scheduleEndPreference.setEnabled(false);
		}

	}

	/**
	 * Android calls this before the new value is stored, so receivers of these broadcasts that
	 * read the preference at once may still see the old value. Returning true lets the value be
	 * saved.
	 */
	public boolean onPreferenceChange(Preference preference, Object newValue) {

		boolean result = true;

		if (preference == sensitivityPreference) {

			Intent intent = new Intent(
					"ACTION_SERVICE_SETTING_RELOADING");
			sendBroadcast(intent);

		} else if (preference == activeScheduleEnablePreference) {

			// newValue is parsed from its text, so only "true" (any case) enables the times.
			if (Boolean.valueOf(newValue.toString()) == true) {
				scheduleStartPreference.setEnabled(true);
				scheduleEndPreference.setEnabled(true);
			} else {
				scheduleStartPreference.setEnabled(false);
				scheduleEndPreference.setEnabled(false);
			}

		} else if (preference == scheduleStartPreference
				|| preference == scheduleEndPreference) {

			Intent intent = new Intent("ACTION_SETTING_ACTIVE_SETTING");
			sendBroadcast(intent);

		} else {
			// Returning false refuses the change, so the framework does not store it.
			result = false;
		}

		return result;
	}

	public void onContentChanged() {
		super.onContentChanged();
	}

	/**
	 * Home closes the screen; other items go to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case android.R.id.home: {
			finish();
			break;
		}
		default: {
			result = super.onOptionsItemSelected(item);
			break;
		}
		}
		return result;
	}

}
