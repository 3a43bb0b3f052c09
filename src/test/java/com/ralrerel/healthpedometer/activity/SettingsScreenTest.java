package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.ralrerel.healthpedometer.TestApp;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.ui.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static AlertDialog click(Settings settings, String key) {
        settings.getListView().performItemClick(null, settings.findPreference(key).getOrder(), 0);
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void setTime(Settings settings, String key, int hour) {
        AlertDialog dialog = click(settings, key);
        TimePicker picker = (TimePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void higherSensitivityCountsSmallerSwings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RunStatePreferences.setRunState(1);
        TestApp.startService();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        TestApp.swing(3, 6, 100); // smaller than the default sensitivity counts as steps
        assertEquals(0, PedometerDao.getTodaySteps(app));

        shadowOf(click(settings, "sensitivity")).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        TestApp.swing(3, 6, 100);
        assertTrue(PedometerDao.getTodaySteps(app) >= 6);
    }

    @Test
    public void activeHoursScheduleTheAlarmsAtThoseTimesOfDay() {
        TestApp.startService();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        click(settings, "active_schedule_time_enable");
        setTime(settings, "schedule_start_time", 9);
        setTime(settings, "schedule_end_time", 18);

        Map<String, Long> alarms = new HashMap<String, Long>();
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms())
            alarms.put(shadowOf(alarm.operation).getSavedIntent().getAction(), alarm.triggerAtTime);
        long start = alarms.get("activetimestart");
        long end = alarms.get("activetimeend");
        assertEquals(9 * AlarmManager.INTERVAL_HOUR, start - TimeUtil.getDayStart(start));
        assertEquals(18 * AlarmManager.INTERVAL_HOUR, end - TimeUtil.getDayStart(end));
    }
}
