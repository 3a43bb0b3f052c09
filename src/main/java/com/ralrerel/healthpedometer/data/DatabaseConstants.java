/*
 * Declares the database file name as an interface constant.
 */
package com.ralrerel.healthpedometer.data;

public interface DatabaseConstants {

    String DATABASE_FILE_NAME = "healthpedometer.db";
}
