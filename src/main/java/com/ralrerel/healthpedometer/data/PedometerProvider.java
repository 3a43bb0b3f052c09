/*
 * Serves the health_pedometer table over content URIs. It opens a writable database when the
 * provider is created and keeps that connection for every later call. URI_MATCHER routes each
 * request: the table path addresses all rows, and the table path plus a number addresses one _id,
 * which is combined with the caller's selection. Delete, insert and update notify observers of the
 * affected URI, and each query cursor registers for its URI so it learns of those changes.
 */
package com.ralrerel.healthpedometer.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ralrerel.healthpedometer.contract.ProviderContract;

/**
 * Provides access to a database of Pedometer data. Each record is a combination of pedometer update,
 * time, step count.
 */
public class PedometerProvider extends ContentProvider {

    /**
     * This is the same string as ProviderContract.AUTHORITY, so URIs built from either class match
     * here.
     */
    static final String AUTHORITY = "com.ralrerel.healthpedometer.data.PedometerProvider";

    static final String PEDO_DATA_PATH = "content://" + AUTHORITY + "/" + "pedo_data";

    static final String GOAL_PATH = "content://" + AUTHORITY + "/" + "health_goal";

    /**
     * These are the codes URI_MATCHER can return; only the two pedometer codes are registered
     * below.
     */
    static final int MATCH_PEDOMETER = 2001;

    static final int MATCH_PEDOMETER_ID = 2002;

    static final int MATCH_GOAL = 2003;

    static final int MATCH_GOAL_ID = 2004;

    // Database related constants

    static final String DATABASE_NAME = "PedometerDatabase";

    static final int DATABASE_VERSION = 1;

    private SQLiteDatabase database;

    static final String PEDOMETER_URI_PATH = ProviderContract.CONTENT_URI + "/" +
            HealthPedometerTable.TABLE_NAME;

    public static final Uri PEDO_DATA_URI = Uri.parse(PEDO_DATA_PATH);

    public static final Uri PEDOMETER_URI = Uri.parse(PEDOMETER_URI_PATH);

    public static final Uri GOAL_URI = Uri.parse(GOAL_PATH);

    static final UriMatcher URI_MATCHER;

    PedometerOpenHelper dbHelper;

    static {
        // Any URI not added here gets NO_MATCH (-1), which each operation turns into an exception.
        // The # wildcard accepts only digits, so the id segment later concatenated into SQL is
        // numeric.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, HealthPedometerTable.TABLE_NAME, MATCH_PEDOMETER);
        URI_MATCHER.addURI(AUTHORITY, HealthPedometerTable.TABLE_NAME + "/#", MATCH_PEDOMETER_ID);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        
        int rows;

        String id = uri.getLastPathSegment();
        switch (URI_MATCHER.match(uri)) {
            case MATCH_PEDOMETER_ID:
                String idSelection = HealthPedometerTable.COLUMN_ID + " = " + id;
                // The caller's selection is ANDed inside its own parentheses, so an OR inside it
                // cannot widen the delete past this id.
                idSelection += !TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "";
                rows = database.delete(HealthPedometerTable.TABLE_NAME, idSelection,
                        selectionArgs);
                break;
            case MATCH_PEDOMETER:
                rows = database.delete(HealthPedometerTable.TABLE_NAME, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
        // Observers are notified even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId;

        switch (URI_MATCHER.match(uri)) {
            case MATCH_PEDOMETER:
                // An empty null-column hack is passed. SQLiteDatabase.insert returns -1 on
                // failure, which skips the branch below and reaches the exception.
                rowId = database.insert(HealthPedometerTable.TABLE_NAME, "", values);
                Log.d("PedometerProvider", "PEDO_ID row = " +rowId);
                Log.d("PedometerProvider", "step count is " + values.getAsInteger("stepcount"));
                if (rowId > 0) {
                    // For example, rowId 7 produces PEDOMETER_URI with /7 appended, and that URI
                    // is both notified and returned.
                    Uri rowUri = ContentUris.withAppendedId(PEDOMETER_URI, rowId);
                    getContext().getContentResolver().notifyChange(rowUri, null);
                    return rowUri;
                }
                break;
            default:
                break;
        }
        Log.d("PedometerProvider", "uri = " + URI_MATCHER.match(uri));
        // Reached for any URI other than the table path, or when the row was not stored.
        throw new SQLException("Fail to add a new record into " + uri);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        dbHelper = new PedometerOpenHelper(context);
        // The database is opened here, once, so every later operation shares this writable
        // connection.
        database = dbHelper.getWritableDatabase();
        return database != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String orderBy;

        switch (URI_MATCHER.match(uri)) {
            case MATCH_PEDOMETER:
                qb.setTables(HealthPedometerTable.TABLE_NAME);
                Log.d("PedometerProvider", "uri = " + uri);
                // With no sort order given, rows are returned in _id order.
                if (sortOrder == null || sortOrder == ""){
                    orderBy = HealthPedometerTable.COLUMN_ID;
                } else {
                    orderBy = sortOrder;
                }
                break;
            case MATCH_PEDOMETER_ID:
                qb.setTables(HealthPedometerTable.TABLE_NAME);
                Log.d("PedometerProvider", "uri = " + uri);
                // Restricts rows to the id taken from the URI. The query builder ANDs this with
                // the caller's selection, each in its own parentheses, and PedometerDao's GROUP BY
                // selections depend on that wrapping.
                qb.appendWhere(HealthPedometerTable.COLUMN_ID + '=' + uri.getLastPathSegment());
                if (sortOrder == null || sortOrder == ""){
                    orderBy = HealthPedometerTable.COLUMN_ID;
                } else {
                    orderBy = sortOrder;
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        Cursor cursor = qb.query(database, projection, selection, selectionArgs, null, null, orderBy);
        // Registers the cursor for change notices on this URI and its descendants, so an insert
        // notified on a row URI still reaches a cursor opened on the table URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rows;
        String id = uri.getLastPathSegment();

        switch (URI_MATCHER.match(uri)) {
            case MATCH_PEDOMETER:
                rows = database.update(HealthPedometerTable.TABLE_NAME, values, selection, selectionArgs);
                break;
            case MATCH_PEDOMETER_ID:
                // Puts the caller's selection in parentheses before ANDing the id, so the id
                // restriction always applies.
                selection = (TextUtils.isEmpty(selection) ? "" : "(" + selection + ") AND ") + HealthPedometerTable.COLUMN_ID + " = " + id;
                rows = database.update(HealthPedometerTable.TABLE_NAME, values, selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
        // Observers are notified even when zero rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }
}
