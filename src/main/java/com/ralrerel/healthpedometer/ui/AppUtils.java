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

    private static AppUtils instance = null;
    private Service service;

    private AppUtils() {
    }

    public static int parseDay(String aDate) {

        int days = 0;
        for (int day = 1; day < 32; day++) {
            boolean isNumber = (day > 0 && day < 10) ? true : false;
            String matchDate = (isNumber) ? "0" + String.valueOf(day) : String.valueOf(day);
            if (aDate.equals(matchDate)) {
                days = day;
            }
        }
        return days;
    }

    /**
     * Draws the given drawable resource in white (its alpha kept) onto a new ARGB_8888 bitmap using an anti-aliased paint.
     */
    public static Bitmap tintWhite(Context context, int imageToTint) {
        Bitmap bitmapResult = BitmapFactory.decodeResource(context.getResources(), imageToTint);
        Bitmap bitmapResult2 = Bitmap.createBitmap(bitmapResult.getWidth(),
                bitmapResult.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult2);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        p.setAntiAlias(true);
        canvasResult.drawBitmap(bitmapResult, 0, 0, p);

        return bitmapResult2;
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

    public static void startStepService(Context context) {
        Intent intent = new Intent(context, StepService.class);
        context.startService(intent);
    }

    /**
     * Current system time in milliseconds.
     */
    public static long currentTimeMillis() {
        Time time = new Time();
        time.setToNow();
        long unixTime = time.toMillis(false);

        return unixTime;
    }

    /**
     * Intent that opens PedometerFragmentActivity.
     */
    public static Intent createPedometerIntent() {
        Intent intent = new Intent(AppContext.context, PedometerFragmentActivity.class);
        return intent;
    }
}
