/*
 * Reads and writes pedometer rows through the ContentResolver at PedometerProvider.PEDOMETER_URI,
 * so each query, insert, update and delete passes through that provider. Writes stamp the current
 * time and copy the goal step from PedometerPreferences. Reads build day or month windows on
 * create_date with TimeUtil, and the grouping formats divide create_date by 1000, which treats it
 * as milliseconds. Several reads end their selection with ") GROUP BY (" and rely on the
 * provider's SQLiteQueryBuilder wrapping the selection in parentheses, which yields WHERE (...)
 * GROUP BY (...). Every helper that opens a cursor closes it, except getTodayTotals, which hands
 * an open cursor to its caller.
 */
package com.ralrerel.healthpedometer.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.ralrerel.healthpedometer.contract.ProviderContract;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.TimeUtil;

import java.util.ArrayList;

public class PedometerDao {

    private static final String TAG = "DBUtils";

    /**
     * Sets the goal step and update time only on the row whose _id equals rowId, and returns the
     * provider's count of changed rows, which is 0 when no row has that id. PEDOMETER_URI matches
     * the whole-table pattern, so this where clause is the only _id filter.
     */
    public static int updateGoalStep(Context context, long rowId, int goalStep) {
        String whereClause = HealthPedometerTable.COLUMN_ID + "=?";
        String[] whereArgs = new String[] { Long.toString(rowId) };

        ContentValues values = new ContentValues();
        values.put(HealthPedometerTable.COLUMN_UPDATE_TIME, System.currentTimeMillis());
        values.put(HealthPedometerTable.COLUMN_GOAL_STEP, goalStep);

        return context.getContentResolver().update(PedometerProvider.PEDOMETER_URI, values, whereClause, whereArgs);
    }

    /**
     * Overwrites the counts of one existing row chosen by _id and returns the number of rows
     * changed. The goal step written is the preference value at the time of this update, not the
     * value the row held before.
     */
    public static int updateRecord(Context context, long rowId, int steps, int walk,int run, float cal,
                                   float distance, int updateWalk, int updateRun) {
        String whereClause = HealthPedometerTable.COLUMN_ID + "=?";
        String[] whereArgs = new String[] { Long.toString(rowId) };


        ContentValues values = new ContentValues();
        values.put(HealthPedometerTable.COLUMN_UPDATE_TIME, System.currentTimeMillis());
        values.put(HealthPedometerTable.COLUMN_STEP_COUNT, steps);
        values.put(HealthPedometerTable.COLUMN_RUN_STEPS, run);
        values.put(HealthPedometerTable.COLUMN_WALK_STEPS, walk);
        values.put(HealthPedometerTable.COLUMN_CALORIE, cal);
        values.put(HealthPedometerTable.COLUMN_DISTANCE, distance);
        values.put(HealthPedometerTable.COLUMN_WALK_STEPS, updateWalk);
        values.put(HealthPedometerTable.COLUMN_RUN_STEPS, updateRun);
        values.put(HealthPedometerTable.COLUMN_GOAL_STEP, PedometerPreferences.getGoalStep());

        return context.getContentResolver().update(PedometerProvider.PEDOMETER_URI, values, whereClause, whereArgs);
    }

    /**
     * Deletes one row whose _id is given as text. Long.parseLong throws NumberFormatException for
     * a non-numeric rowId before anything is deleted.
     */
    public static int deleteRecord(Context context, String rowId) { 
        String whereClause = HealthPedometerTable.COLUMN_ID + "=?";
        String[] whereArgs = new String[] { rowId };
        // The same-day check reads this row's create date, so it has to run before the delete
        // removes the row. A deleteTodayData broadcast goes out only when the row is dated today.
        if (isSameDay(context, Long.parseLong(rowId))) {
            context.sendBroadcast(new Intent(
                    "com.ralrerel.healthpedometer.deleteTodayData"));
        }
        return context.getContentResolver().delete(PedometerProvider.PEDOMETER_URI, whereClause, whereArgs);
    }

    /**
     * Adds a row carrying the current create date and the preference goal step, and returns its
     * new _id parsed from the row URI the provider returns. No update time is set here, so the row
     * gets one only when updateRecord or updateGoalStep runs later. A failed insert makes the
     * provider throw SQLException rather than return an id.
     */
    public static long insertRecord(Context context, int steps, float cal, float distance,
                                    int walk, int run) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(HealthPedometerTable.COLUMN_CREATE_DATE,
                TimeUtil.toCreateDate(System.currentTimeMillis()));
        initialValues.put(HealthPedometerTable.COLUMN_STEP_COUNT, steps);
        initialValues.put(HealthPedometerTable.COLUMN_CALORIE, cal);
        initialValues.put(HealthPedometerTable.COLUMN_DISTANCE, distance);
        initialValues.put(HealthPedometerTable.COLUMN_WALK_STEPS, walk);
        initialValues.put(HealthPedometerTable.COLUMN_RUN_STEPS, run);
        initialValues.put(HealthPedometerTable.COLUMN_GOAL_STEP,
                PedometerPreferences.getGoalStep());

        Uri uri = context.getContentResolver().insert(PedometerProvider.PEDOMETER_URI, initialValues);
        return ContentUris.parseId(uri);
    }

    /**
     * Returns the _id of the first row whose create date lies strictly between TimeUtil's day
     * start and day end for time, or 0 when no row does. With no sort order the provider orders by
     * _id, so the earliest-inserted row of that day wins. steps is read only for the debug log.
     */
    public static long getRecordIdForDate(Context context, long time) {
        String[] cols = new String[] { HealthPedometerTable.COLUMN_ID,
                HealthPedometerTable.COLUMN_CREATE_DATE,
                HealthPedometerTable.COLUMN_STEP_COUNT };

        String where = "create_date>? AND create_date<?";
        // The bounds are bound as strings. create_date is declared LONG, which gives it numeric
        // affinity, so SQLite compares the bounds as numbers.
        String[] whereArgs = new String[] {
                Long.toString(TimeUtil.getDayStart(time)),
                Long.toString(TimeUtil.getDayEnd(time)) };

        Cursor cursor = null;
        long id = 0;
        int steps = 0;
        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, where, whereArgs, null);
            // Record id for the day (0 if no entry exists for that day)
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getLong(cursor
                        .getColumnIndex(HealthPedometerTable.COLUMN_ID));
                steps = cursor.getInt(cursor
                        .getColumnIndex(HealthPedometerTable.COLUMN_STEP_COUNT));
                Log.d(TAG, "_id = " + id);
                Log.d(TAG, "steps~ = " + steps);
            }
        } // end try
        finally {
            cursor.close();
        }

        return id;
    }

    /**
     * Sums steps, distance, calories, walk steps and run steps over today's window and returns the
     * cursor already moved to its first row; the caller must close it. If nothing was recorded
     * today, the cursor is empty and has no row to read.
     */
    public static Cursor getTodayTotals(Context context) {
        // The _id, create date, update time and goal step are not aggregated, so SQLite fills them
        // from one row of the group. Each SUM alias reuses its column name, so readers can look up
        // the sums with the table constants.
        String[] cols = new String[] {
                HealthPedometerTable.COLUMN_ID,
                "SUM(" + HealthPedometerTable.COLUMN_STEP_COUNT + ") AS "
                        + HealthPedometerTable.COLUMN_STEP_COUNT,
                "SUM(" + HealthPedometerTable.COLUMN_DISTANCE + ") AS "
                        + HealthPedometerTable.COLUMN_DISTANCE,
                "SUM(" + HealthPedometerTable.COLUMN_CALORIE + ") AS "
                        + HealthPedometerTable.COLUMN_CALORIE,
                "SUM(" + HealthPedometerTable.COLUMN_WALK_STEPS + ") AS "
                        + HealthPedometerTable.COLUMN_WALK_STEPS,
                "SUM(" + HealthPedometerTable.COLUMN_RUN_STEPS + ") AS "
                        + HealthPedometerTable.COLUMN_RUN_STEPS,
                HealthPedometerTable.COLUMN_CREATE_DATE,
                HealthPedometerTable.COLUMN_UPDATE_TIME,
                HealthPedometerTable.COLUMN_GOAL_STEP };

        String[] whereArgs = new String[] {
                Long.toString(TimeUtil.getDayStart(System.currentTimeMillis())),
                Long.toString(TimeUtil.getDayEnd(System.currentTimeMillis())) };

        // The window is half-open: the day start is included and the day end is excluded. The
        // trailing ") GROUP BY (" pairs with the parentheses the query builder adds around the
        // selection, giving WHERE (create_date>=? AND create_date<?) GROUP BY (strftime(...)) with
        // one group per local day.
        String where = HealthPedometerTable.COLUMN_CREATE_DATE
                + ">=? AND "
                + HealthPedometerTable.COLUMN_CREATE_DATE
                + "<?"
                + ") GROUP BY ("
                + ProviderContract.DAY_GROUP_FORMAT;

        String orderBy = HealthPedometerTable.COLUMN_ID + " DESC ";

        Cursor cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, where, whereArgs, orderBy);
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Returns one PedometerData per local day that has a row with more than zero steps between
     * startTime and endTime, both bounds included, with the newest _id first. The projection takes
     * all columns with no aggregate, so each entry holds the values of a single row of that day
     * rather than day totals. For example, rows of 300 and 500 steps on one day yield a single
     * entry that carries one of those two counts.
     */
    public static ArrayList getRecordsBetween (Context context, String startTime, String endTime) {
        Cursor cursor = null;
        String where = HealthPedometerTable.COLUMN_STEP_COUNT + " > 0" + " AND "
                + HealthPedometerTable.COLUMN_CREATE_DATE + " >= ?" + " AND "
                + HealthPedometerTable.COLUMN_CREATE_DATE + " <= ?"
                + ") GROUP BY ("
                + ProviderContract.DAY_GROUP_FORMAT;
        String[] whereArgs = new String[] { String.valueOf(startTime), String.valueOf(endTime) };

        String orderBy = HealthPedometerTable.COLUMN_ID + " DESC ";

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, null, where, whereArgs, orderBy);
            cursor.moveToFirst();
            ArrayList<PedometerData> records = new ArrayList<PedometerData>(
                    cursor.getCount());

            // moveToFirst before the loop and moveToNext after each add keep the cursor on the row
            // being read. The loop is bounded by getCount, so an empty range returns an empty
            // list.
            for (int i = 0; i < cursor.getCount(); i++) {
                records.add(i,
                        new PedometerData(
                                cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_ID)),
                                cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_CREATE_DATE)),
                                cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_UPDATE_TIME)),
                                cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_STEP_COUNT)),
                                cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_RUN_STEPS)),
                                cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_WALK_STEPS)),
                                cursor.getFloat(cursor.getColumnIndex(HealthPedometerTable.COLUMN_CALORIE)),
                                cursor.getFloat(cursor.getColumnIndex(HealthPedometerTable.COLUMN_DISTANCE)),
                                cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_GOAL_STEP))));
                cursor.moveToNext();
            }

            return records;

        } finally {
            cursor.close();
        }

    }

    /**
     * Gets the max value for a given column within the month of the given time
     * 
     * @param startTime
     *            time whose month limits the max.
     * @param column
     *            11 for steps, 12 for calories, 13 for distance.
     * @return max value for the column, or 0.0 for any other column
     */
    public static double getMaxStat(Context context, long startTime, int column) {
        Cursor cursor = null;
        String[] cols = null;
        // The column code chooses which MAX is aliased as maxcount. Any other code leaves cols
        // null, which queries all columns, and the return below then yields 0.0 without reading
        // them.
        switch (column) {
        case 11:
            cols = new String[] { "MAX(" + HealthPedometerTable.COLUMN_STEP_COUNT + ") AS " + "maxcount" };
            break;
        case 12:
            cols = new String[] { "MAX(" + HealthPedometerTable.COLUMN_CALORIE + ") AS " + "maxcount" };
            break;
        case 13:
            cols = new String[] { "MAX(" + HealthPedometerTable.COLUMN_DISTANCE + ") AS " + "maxcount" };
            break;
        }
        // The month bounds are written into the clause as literals, not bound as arguments, and
        // both bounds are included.
        String where = HealthPedometerTable.COLUMN_CREATE_DATE + " >= "
                + Long.toString(TimeUtil.getMonthStart(startTime)) + " AND "
                + HealthPedometerTable.COLUMN_CREATE_DATE + " <= "
                + Long.toString(TimeUtil.getMonthEnd(startTime));

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, where, null, null);
            cursor.moveToFirst();

            // Steps are read as an int, and calories and distance as a float; the nested
            // conditional promotes whichever value is chosen to double. For example, column 12
            // with a top calorie value of 85.5 returns 85.5.
            return column == 11 ? cursor.getInt(cursor
                    .getColumnIndex("maxcount")) : (column == 12 ? cursor
                    .getFloat(cursor.getColumnIndex("maxcount")) : (column == 13 ? cursor
                    .getFloat(cursor.getColumnIndex("maxcount")) : 0.0));

        } finally {
            cursor.close();
        }

    }

    /*
     * Deletes a given entry from database.
     */
    public static int deleteRecord(Context context, long rowId) {
        String whereClause = HealthPedometerTable.COLUMN_ID + "=?";
        String[] whereArgs  = new String[] { Long.toString(rowId) };

        // As in the String overload, the same-day check has to come before the delete, because it
        // looks up the row by _id.
        if (isSameDay(context, rowId)) {
            // notify that today's data was deleted
            context.sendBroadcast(new Intent(
                    "com.ralrerel.healthpedometer.deleteTodayData"));
        }
        return context.getContentResolver().delete(PedometerProvider.PEDOMETER_URI, whereClause, whereArgs);
    }

    /**
     * Returns the number of steps taken today.
     * 
     * @return number of steps taken today
     */
    public static int getTodaySteps(Context context) {
        String[] cols = new String[] {
                "SUM(" + HealthPedometerTable.COLUMN_STEP_COUNT + ") AS " + "stepcount",
                HealthPedometerTable.COLUMN_CREATE_DATE };

        String[] whereArgs = new String[] {
                Long.toString(TimeUtil.getDayStart(System.currentTimeMillis())),
                Long.toString(TimeUtil.getDayEnd(System.currentTimeMillis())) };

        // This uses the same half-open window and day grouping as getTodayTotals, so the query
        // yields either one row holding today's summed stepcount or no row at all.
        String where = HealthPedometerTable.COLUMN_CREATE_DATE
                + ">=? AND "
                + HealthPedometerTable.COLUMN_CREATE_DATE
                + "<?"
                + ") GROUP BY ("
                + ProviderContract.DAY_GROUP_FORMAT;

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, where, whereArgs, null);
            cursor.moveToFirst();

            // Steps today (0 if no entry exists for today)
            return cursor.getCount() > 0 ? cursor.getInt(cursor
                    .getColumnIndex("stepcount")) : 0;
        } finally {
            cursor.close();
        }

    }

    /**
     * Tells whether rowId is the row with the highest single stepcount in the whole table. LIMIT 1
     * is passed through the sort order, which works because it is appended after ORDER BY. When
     * several rows tie for the top count only one of their ids comes back, so the other tied rows
     * get false.
     */
    public static boolean isMaxStepRecord(Context context, long rowId) {
        String[] cols = new String[] {
                HealthPedometerTable.COLUMN_ID,
                HealthPedometerTable.COLUMN_STEP_COUNT };

        String orderBy = HealthPedometerTable.COLUMN_STEP_COUNT + " DESC LIMIT 1";

        Cursor cursor = null;
        long id = -1;

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, null, null, orderBy);

            if (cursor == null)
                return false;

            cursor.moveToFirst();

            id = cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_ID));
        } finally {
            cursor.close();
        }

        return rowId == id;
    }

    /**
     * Returns the update time of the row with the highest _id, or 0 when the table is empty. A row
     * that has only been through insertRecord has no update time of its own until an update sets
     * one.
     */
    public static Long getLastUpdateTime(Context context) {
        String[] cols = new String[] { HealthPedometerTable.COLUMN_ID,
                HealthPedometerTable.COLUMN_UPDATE_TIME };

        String orderBy = HealthPedometerTable.COLUMN_ID + " DESC LIMIT 1";

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, null, null, orderBy);

            if (cursor == null || cursor.getCount() == 0) {
                return 0L;
            }
            cursor.moveToFirst();

            return cursor.getLong(cursor
                    .getColumnIndex(HealthPedometerTable.COLUMN_UPDATE_TIME));
        } finally {
            cursor.close();
        }

    }

    /**
     * Reports whether the row's create date falls on today. Two times count as the same day when
     * TimeUtil.getDayEnd returns the same value for both.
     */
    public static boolean isSameDay(Context context, long rowId) {
        String[] cols = new String[] { HealthPedometerTable.COLUMN_CREATE_DATE };

        String where = HealthPedometerTable.COLUMN_ID + "=?";

        String[] whereArgs = new String[] { Long.toString(rowId) };

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, cols, where, whereArgs, null);
            cursor.moveToFirst();

            return TimeUtil.getDayEnd(cursor.getLong(cursor
                    .getColumnIndex(HealthPedometerTable.COLUMN_CREATE_DATE))) == TimeUtil
                    .getDayEnd(System.currentTimeMillis());
        } finally {
            cursor.close();
        }
    }

    /**
     * Always returns 0; no earliest date is looked up.
     * 
     * @return 0
     */
    public static long getEarliestDate(Context context) {
        return 0L;
    }

    /**
     * Lists the start of each local month that has a row with more than zero steps, one entry per
     * month, ordered by create date with the newest first. For example, rows in March and May give
     * two entries: May's start, then March's. When no row matches, the result is an empty array.
     */
    public static long[] getMonthStarts(Context context) {
        String[] col = new String[] { HealthPedometerTable.COLUMN_CREATE_DATE,
                HealthPedometerTable.COLUMN_ID };
        String where = HealthPedometerTable.COLUMN_STEP_COUNT + ">?"
                + ") GROUP BY ("
                + ProviderContract.MONTH_GROUP_FORMAT;
        String[] args = new String[] { "0" };
        String orderBy = HealthPedometerTable.COLUMN_CREATE_DATE + " DESC ";

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, col, where, args, orderBy);
            cursor.moveToFirst();

            long[] result = new long[cursor.getCount()];

            for (int i = 0; i < cursor.getCount(); i++) {
                // Each group's create date is taken from one row of that month and turned into a
                // month start by TimeUtil.
                result[i] = TimeUtil.getMonthStart(cursor.getLong(cursor
                        .getColumnIndex(HealthPedometerTable.COLUMN_CREATE_DATE)));

                cursor.moveToNext();
            }

            return result;

        } finally {
            cursor.close();
        }

    }

    /**
     * Gets the best steps for one day
     * 
     * @return best step count of a day (0 if there is no entry)
     */
    public static int getBestStepCount(Context context) {
        // MAX is taken over the rows of each local day, not over a day's summed steps. Ordering by
        // stepcount DESC with LIMIT 1 then keeps the group with the highest value.
        String[] col = new String[] {
                HealthPedometerTable.COLUMN_ID,
                "MAX(" + HealthPedometerTable.COLUMN_STEP_COUNT + ") AS " + "beststep",
                HealthPedometerTable.COLUMN_CREATE_DATE };

        // Only an upper bound is set, at the end of today, so today and every earlier day are
        // included.
        String[] whereArgs = new String[] { Long.toString(TimeUtil
                .getDayEnd(System.currentTimeMillis())) };

        String where = HealthPedometerTable.COLUMN_CREATE_DATE
                + "<?"
                + ") GROUP BY ("
                + ProviderContract.DAY_GROUP_FORMAT;

        String orderBy = HealthPedometerTable.COLUMN_STEP_COUNT
                + " DESC LIMIT 1";

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(PedometerProvider.PEDOMETER_URI, col, where, whereArgs, orderBy);
            if (cursor == null) {
                return 0;
            }
            if (cursor.getCount() == 0) {
                return 0;
            }
            cursor.moveToFirst();

            return cursor.getInt(cursor.getColumnIndex("beststep"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Builds a PedometerData from getTodayTotals, so the counts, calorie and distance are today's
     * sums, while the id, dates and goal step come from one of today's rows. Unlike the other
     * helpers this is an instance method, and it closes the cursor that getTodayTotals leaves
     * open.
     */
    public PedometerData getTodayData(Context context) {
        Cursor cursor = null;
        try {
            cursor = getTodayTotals(context);
            return new PedometerData(
                    cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_ID)),
                    cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_CREATE_DATE)),
                    cursor.getLong(cursor.getColumnIndex(HealthPedometerTable.COLUMN_UPDATE_TIME)),
                    cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_STEP_COUNT)),
                    cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_RUN_STEPS)),
                    cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_WALK_STEPS)),
                    cursor.getFloat(cursor.getColumnIndex(HealthPedometerTable.COLUMN_CALORIE)),
                    cursor.getFloat(cursor.getColumnIndex(HealthPedometerTable.COLUMN_DISTANCE)),
                    cursor.getInt(cursor.getColumnIndex(HealthPedometerTable.COLUMN_GOAL_STEP)));
        } finally {
            cursor.close();
        }
    }
}
