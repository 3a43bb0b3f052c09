package com.ralrerel.healthpedometer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.TestApp;
import com.ralrerel.healthpedometer.activity.PedometerFragmentActivity;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.data.PedometerProvider;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.ui.AppUtils;
import com.ralrerel.healthpedometer.ui.TimeUtil;
import com.ralrerel.healthpedometer.widget.PedometerStepWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private final Application app = RuntimeEnvironment.getApplication();

    private StepService startCounting() {
        RunStatePreferences.setRunState(1);
        return TestApp.startService();
    }

    private int[] stepsByDay() {
        Cursor c = app.getContentResolver().query(PedometerProvider.PEDOMETER_URI,
                new String[] {"stepcount"}, null, null, "create_date");
        int[] steps = new int[c.getCount()];
        for (int i = 0; c.moveToNext(); i++)
            steps[i] = c.getInt(0);
        c.close();
        return steps;
    }

    @Test
    public void afterMidnightNewStepsGoToANewDay() throws Exception {
        StepService service = startCounting();
        TestApp.walk(3, 100);
        ContentValues yesterday = new ContentValues();
        yesterday.put("create_date", System.currentTimeMillis() - DAY);
        app.getContentResolver().update(PedometerProvider.PEDOMETER_URI, yesterday, null, null);
        StepService.lastResetTime = TimeUtil.getDayEnd(System.currentTimeMillis() - DAY);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        TestApp.walk(2, 100);

        assertEquals(2, stepsByDay()[1]);
        assertEquals(3, stepsByDay()[0]);
        assertEquals(2, service.stepCount);
    }

    @Test
    public void startingAgainWhileCountingKeepsOneDetector() throws Exception {
        StepService service = startCounting();
        service.startWalking();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        TestApp.walk(3, 100);
        assertEquals(3, PedometerDao.getTodaySteps(app));
    }

    @Test
    public void widgetShowsTheStepsAndSevenIdleDaysAreAnnounced() throws Exception {
        ContentValues old = new ContentValues();
        old.put("create_date", System.currentTimeMillis() - 8 * DAY);
        old.put("updatetime", System.currentTimeMillis() - 8 * DAY);
        old.put("stepcount", 900);
        app.getContentResolver().insert(PedometerProvider.PEDOMETER_URI, old);
        TestApp.startService();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(notifications).getNotification(R.string.app_name));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
            alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.notification_notuse_title),
                shadowOf(shadowOf(notifications).getNotification(R.string.app_name)).getContentTitle().toString());

        ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(PedometerStepWidget.class, R.layout.step_widget);
        assertEquals("0", ((TextView) widgets.getViewFor(widget).findViewById(R.id.stepvalue)).getText().toString());
        RunStatePreferences.setRunState(1);
        TestApp.service.startWalking();
        TestApp.walk(4, 100);
        assertEquals("4", ((TextView) widgets.getViewFor(widget).findViewById(R.id.stepvalue)).getText().toString());
    }

    @Test
    public void onlyTheAppItselfMakesTheServiceReopenTheMainScreen() throws Exception {
        TestApp.startService();
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        app.createPackageContext(other.packageName, 0).sendBroadcast(new Intent("com.ralrerel.restart"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent("com.ralrerel.restart"));
        ShadowLooper.idleMainLooper();
        assertEquals(PedometerFragmentActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void widgetIconIsDrawnInWhite() {
        Bitmap icon = AppUtils.tintWhite(app, R.drawable.icon_man);
        int opaque = 0;
        for (int x = 0; x < icon.getWidth(); x++)
            for (int y = 0; y < icon.getHeight(); y++)
                if (Color.alpha(icon.getPixel(x, y)) == 255) {
                    opaque++;
                    assertEquals(Color.WHITE, icon.getPixel(x, y));
                }
        assertTrue(opaque > 0);
    }
}
