package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.TestApp;
import com.rentanix.adlib.AdServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    @Rule
    public final AdServerRule adServer = new AdServerRule();

    /** The action bar's month-value spinner reports a choice as a device does: on layout, and only when it changed. */
    @Rule
    public final ExternalResource realSpinner = new ExternalResource() {
        @Override
        protected void before() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        }

        @Override
        protected void after() {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    };

    /** The heights of the bars the chart draws, one per day of the month. */
    private static List<Float> bars(PedometerChartActivity chart) {
        ShadowLooper.idleMainLooper();
        final List<Float> heights = new ArrayList<Float>();
        ((ViewGroup) chart.findViewById(R.id.layoutGraphView)).getChildAt(0).draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                heights.add(bottom - top);
            }
        });
        return heights;
    }

    /** Asserts that the bars of the given days have the given heights relative to the first, and no other day has one. */
    private static void assertBars(List<Float> bars, int[] days, double... values) {
        assertTrue(bars.get(days[0] - 1) > 0);
        int drawn = 0;
        for (float bar : bars)
            drawn += bar > 0 ? 1 : 0;
        assertEquals(days.length, drawn);
        for (int i = 1; i < days.length; i++)
            assertEquals(values[i] / values[0], bars.get(days[i] - 1) / bars.get(days[0] - 1), 0.01);
    }

    @Test
    public void monthChartShowsEachDayAndMovesBetweenMonthsAndValues() {
        RecordTest.insertDay(3, 6000, 100f, 4.2f);
        RecordTest.insertDay(10, 3000, 300f, 2.1f);
        RecordTest.insertDay(17, 1500, 200f, 1.0f);
        RecordTest.insertDay(-14, 2000, 80f, 1.4f); // in the month before
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(RecordTest.LAST_MONTH);
        day.add(Calendar.DAY_OF_MONTH, -15);
        PedometerFragmentActivity main = TestApp.launch();
        main.findViewById(R.id.lay_chart).performClick();
        PedometerChartActivity chart = Robolectric.buildActivity(PedometerChartActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        assertEquals(DateFormat.format("yyyy/MM", RecordTest.LAST_MONTH), chart.titleText.getText().toString());
        assertBars(bars(chart), new int[] {3, 10, 17}, 6000, 3000, 1500);
        assertFalse(chart.findViewById(R.id.img_next).isEnabled());

        chart.findViewById(R.id.img_prev).performClick();
        assertEquals(DateFormat.format("yyyy/MM", day), chart.titleText.getText().toString());
        assertBars(bars(chart), new int[] {day.get(Calendar.DAY_OF_MONTH)}, 2000);
        assertFalse(chart.findViewById(R.id.img_prev).isEnabled());
        chart.findViewById(R.id.img_next).performClick();
        assertEquals(DateFormat.format("yyyy/MM", RecordTest.LAST_MONTH), chart.titleText.getText().toString());

        chart.getActionBar().setSelectedNavigationItem(1);
        assertBars(bars(chart), new int[] {3, 10, 17}, 100, 300, 200);
    }
}
