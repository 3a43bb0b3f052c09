/*
 * Converts between pixels and density-independent pixels and reports screen size and orientation.
 * Density and metrics come from system resources captured when the class loads, while the size and
 * orientation queries read the default display of the given context.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {

    private final static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    /**
     * Copied once at class initialisation, so later density changes are not seen by the
     * conversions.
     */
    private final static float density = metrics.density;

    public static float getDensity() {
        return density;
    }

    /**
     * Casting truncates toward zero: 5 px at density 2.0 gives 2 dp.
     */
    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    public static int pxToDp(int px) {
        return (int) (px / density);
    }

    public static String getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Height comes first, so a display 1080 wide and 1920 high yields "1920x1080".
        return String.format("%dx%d", display.getHeight(), display.getWidth());
    }

    public static float getDensityDpi() {
        return metrics.densityDpi;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density);
    }

    public static int dpToPx(int dp) {
        return (int) ((float) dp * density);
    }

    public static int getOrientation(Context context) {
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Equal width and height fall into the else branch and report landscape.
        if (height > width)
            orientation = Configuration.ORIENTATION_PORTRAIT;
        else
            orientation = Configuration.ORIENTATION_LANDSCAPE;

        return orientation;
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }
}
