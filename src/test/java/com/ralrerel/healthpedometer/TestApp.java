package com.ralrerel.healthpedometer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralrerel.healthpedometer.activity.PedometerFragmentActivity;
import com.ralrerel.healthpedometer.service.StepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app's parts as the system would: the step service, then the main screen bound to it. */
public final class TestApp {

    public static StepService service;

    private static final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    public static StepService startService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                service.onBind(new Intent()));
        return service;
    }

    public static PedometerFragmentActivity launch() {
        startService();
        PedometerFragmentActivity activity = Robolectric.buildActivity(PedometerFragmentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Swings the accelerometer so that the step detector sees the given number of steps (real time: the app reads the wall clock). */
    public static void walk(int steps, long msPerStep) throws InterruptedException {
        swing(6, steps, msPerStep);
    }

    /** The same with swings of the given size (m/s²). */
    public static void swing(float size, int steps, long msPerStep) throws InterruptedException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < 2 * steps + 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0, 0, i % 2 == 0 ? size : -size}).build());
            Thread.sleep(msPerStep / 2);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
