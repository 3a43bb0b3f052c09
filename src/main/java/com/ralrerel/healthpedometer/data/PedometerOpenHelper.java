/*
 * Creates the pedometer table in the database named and versioned by PedometerProvider. On a
 * version change it drops the table and builds it again empty.
 */
package com.ralrerel.healthpedometer.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class PedometerOpenHelper extends SQLiteOpenHelper {

    public PedometerOpenHelper(Context context) {
        super(context, PedometerProvider.DATABASE_NAME, null,
                PedometerProvider.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Declaring _id as INTEGER PRIMARY KEY makes it an alias for SQLite's rowid, so an insert
        // without an id gets the next one. The LONG type gives a column numeric affinity. calorie
        // is declared INTEGER, yet a fractional value such as 12.5 is still stored as REAL,
        // because converting it would lose data.
        final String HEALTH_PEDOMETER_TABLE = "CREATE TABLE IF NOT EXISTS "
                + HealthPedometerTable.TABLE_NAME + " ("
                + HealthPedometerTable.COLUMN_ID + " INTEGER PRIMARY KEY,"
                + HealthPedometerTable.COLUMN_CREATE_DATE + " LONG,"
                + HealthPedometerTable.COLUMN_UPDATE_TIME + " LONG,"
                + HealthPedometerTable.COLUMN_STEP_COUNT + " INTEGER,"
                + HealthPedometerTable.COLUMN_RUN_STEPS + " INTEGER,"
                + HealthPedometerTable.COLUMN_WALK_STEPS + " INTEGER,"
                + HealthPedometerTable.COLUMN_CALORIE + " INTEGER,"
                + HealthPedometerTable.COLUMN_SPEED + " LONG,"
                + HealthPedometerTable.COLUMN_DISTANCE + " LONG,"
                + HealthPedometerTable.COLUMN_GOAL_STEP + " INTEGER)";

        db.execSQL(HEALTH_PEDOMETER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(PedometerOpenHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ". " + "Old data will be destroyed");

        // Every stored row is lost here. Because DATABASE_VERSION is 1, this runs only after that
        // version is raised.
        db.execSQL("DROP TABLE IF EXISTS " + HealthPedometerTable.TABLE_NAME);
        onCreate(db);
    }
}
