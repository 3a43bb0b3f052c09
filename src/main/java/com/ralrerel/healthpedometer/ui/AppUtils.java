/*
 * Static helpers for screens and services: parsing a two-digit day string, drawing a resource as a
 * white bitmap, starting StepService, reading the clock and building the pedometer activity
 * intent. A lazily created singleton also holds a Service reference that setService fills in.
 */
package com.ralrerel.healthpedometer.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.format.Time;

import com.ralrerel.healthpedometer.activity.PedometerFragmentActivity;
import com.ralrerel.healthpedometer.service.StepService;

public class AppUtils {

    private static final String TAG = "Utils";

    /**
     * Created on the first getInstance call and shared afterwards, so setService always stores
     * into this one object.
     */
    private static AppUtils instance = null;
    private Service service;

    private AppUtils() {
    }

    /**
     * Compares the text with every day from 1 to 31, zero-padding days below 10, so "07" gives 7
     * while "7", "32" or any non-matching text gives 0; a null dayText throws on the first equals
     * call.
     */
    public static int parseDay(String dayText) {

        int days = 0;
        for (int day = 1; day < 32; day++) {
            boolean isSingleDigit = day > 0 && day < 10;
            String matchDate = (isSingleDigit) ? "0" + String.valueOf(day) : String.valueOf(day);
            if (dayText.equals(matchDate)) {
                days = day;
            }
        }
        return days;
    }

    /**
     * Draws the given drawable resource in white (its alpha kept) onto a new ARGB_8888 bitmap using an anti-aliased paint.
     */
    public static Bitmap tintWhite(Context context, int imageToTint) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), imageToTint);
        Bitmap result = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        paint.setAntiAlias(true);
        canvas.drawBitmap(source, 0, 0, paint);

        return result;
    }


    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * Starting a service that is already running delivers another start command to it rather than
     * creating a second instance.
     */
    public static void startStepService(Context context) {
        context.startService(new Intent(context, StepService.class));
    }

    /**
     * Current system time in milliseconds.
     */
    public static long currentTimeMillis() {
        Time time = new Time();
        time.setToNow();
        return time.toMillis(false);
    }

    /**
     * Intent that opens PedometerFragmentActivity.
     */
    public static Intent createPedometerIntent() {
        return new Intent(AppContext.context, PedometerFragmentActivity.class);
    }
}
