package com.ralrerel.healthpedometer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ralrerel.healthpedometer.ui.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PedometerDaoTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();

    private long insertAt(long createDate, int steps, float cal, float distance) {
        ContentValues values = new ContentValues();
        values.put(HealthPedometerTable.COLUMN_CREATE_DATE, createDate);
        values.put(HealthPedometerTable.COLUMN_UPDATE_TIME, createDate);
        values.put(HealthPedometerTable.COLUMN_STEP_COUNT, steps);
        values.put(HealthPedometerTable.COLUMN_CALORIE, cal);
        values.put(HealthPedometerTable.COLUMN_DISTANCE, distance);
        values.put(HealthPedometerTable.COLUMN_GOAL_STEP, 10000);
        Uri uri = context.getContentResolver().insert(PedometerProvider.PEDOMETER_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    @Test
    public void todaysRecordIsStoredUpdatedAndReadBack() {
        long yesterday = insertAt(TimeUtil.getDayStart(System.currentTimeMillis()) - DAY / 2, 9000, 300f, 6f);
        long today = PedometerDao.insertRecord(context, 0, 0f, 0f, 0, 0);
        assertEquals(today, PedometerDao.getRecordIdForDate(context, System.currentTimeMillis()));

        PedometerDao.updateRecord(context, today, 120, 0, 0, 4.5f, 0.08f, 100, 20);
        Cursor totals = PedometerDao.getTodayTotals(context);
        assertEquals(120, totals.getInt(totals.getColumnIndex(HealthPedometerTable.COLUMN_STEP_COUNT)));
        assertEquals(0.08f, totals.getFloat(totals.getColumnIndex(HealthPedometerTable.COLUMN_DISTANCE)), 1e-6);
        assertEquals(100, totals.getInt(totals.getColumnIndex(HealthPedometerTable.COLUMN_WALK_STEPS)));
        totals.close();
        assertEquals(120, PedometerDao.getTodaySteps(context));
        assertFalse(PedometerDao.isMaxStepRecord(context, today));
        assertEquals(9000, PedometerDao.getBestStepCount(context));
        assertFalse(PedometerDao.isSameDay(context, yesterday));

        PedometerDao.updateRecord(context, today, 9500, 0, 0, 300f, 6.5f, 9000, 500);
        assertTrue(PedometerDao.isMaxStepRecord(context, today));
        assertEquals(9500, PedometerDao.getBestStepCount(context));
        assertTrue(PedometerDao.isSameDay(context, today));
        assertEquals(yesterday, PedometerDao.getRecordIdForDate(context,
                TimeUtil.getDayStart(System.currentTimeMillis()) - 1));
    }

    @Test
    public void historyIsGroupedByMonthAndDayThroughTheProvider() {
        long monthStart = TimeUtil.getMonthStart(System.currentTimeMillis());
        long lastMonth = TimeUtil.getMonthStart(monthStart - 1);
        insertAt(monthStart + DAY / 2, 1000, 40f, 0.7f);
        insertAt(monthStart + DAY / 2 + 60000, 500, 20f, 0.3f);
        long second = insertAt(monthStart + DAY + DAY / 2, 2000, 80f, 1.4f);
        insertAt(lastMonth + DAY / 2, 3000, 120f, 2.1f);
        insertAt(lastMonth + 2 * DAY, 0, 0f, 0f);

        String months = "stepcount>?) GROUP BY (" + "strftime(\"%m-%Y\",([create_date]/1000),'unixepoch','localtime')";
        Cursor groups = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI,
                new String[] {"_id", "SUM(stepcount) AS SUM_STEP", "SUM(distance) AS SUM_DISTANCE", "create_date"},
                months, new String[] {"0"}, "create_date DESC ");
        assertEquals(2, groups.getCount());
        groups.moveToFirst();
        assertEquals(3500, groups.getInt(1));
        assertEquals(2.4f, groups.getFloat(2), 1e-4);
        groups.moveToNext();
        assertEquals(3000, groups.getInt(1));
        groups.close();

        String days = "create_date>=? AND create_date<=?) GROUP BY ("
                + "strftime(\"%d-%m-%Y\",([create_date]/1000),'unixepoch','localtime')";
        Cursor dayRows = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI,
                new String[] {"_id", "SUM(stepcount) AS SUM_STEP"}, days,
                new String[] {Long.toString(monthStart), Long.toString(TimeUtil.getMonthEnd(monthStart))},
                "create_date DESC ");
        assertEquals(2, dayRows.getCount());
        dayRows.moveToFirst();
        assertEquals(2000, dayRows.getInt(1));
        dayRows.moveToNext();
        assertEquals(1500, dayRows.getInt(1));
        dayRows.close();

        assertEquals(1, PedometerDao.updateGoalStep(context, second, 5000));
        Cursor row = context.getContentResolver().query(
                Uri.withAppendedPath(PedometerProvider.PEDOMETER_URI, Long.toString(second)),
                new String[] {HealthPedometerTable.COLUMN_GOAL_STEP}, null, null, null);
        row.moveToFirst();
        assertEquals(5000, row.getInt(0));
        row.close();

        assertEquals(1, PedometerDao.deleteRecord(context, Long.toString(second)));
        assertEquals(1000.0, PedometerDao.getMaxStat(context, monthStart, 11), 0);
    }

    @Test
    public void aDaysRowIsUpdatedOnlyWhereTheSelectionHoldsAndReadBackWhole() {
        long today = PedometerDao.insertRecord(context, 300, 12f, 0.2f, 300, 0);
        Uri row = Uri.withAppendedPath(PedometerProvider.PEDOMETER_URI, Long.toString(today));
        ContentValues goal = new ContentValues();
        goal.put(HealthPedometerTable.COLUMN_GOAL_STEP, 8000);
        assertEquals(0, context.getContentResolver().update(row, goal, "stepcount>?", new String[] {"500"}));
        assertEquals(1, context.getContentResolver().update(row, goal, "stepcount>?", new String[] {"100"}));

        PedometerData data = new PedometerDao().getTodayData(context);
        assertEquals(today, data.getId());
        assertEquals(300, data.getStepCount());
        assertEquals(8000, data.getGoalStep());
    }
}
