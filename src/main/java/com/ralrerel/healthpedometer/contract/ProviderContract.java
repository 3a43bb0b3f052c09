package com.ralrerel.healthpedometer.contract;

import android.net.Uri;

/**
 * create_date holds milliseconds, so the group formats divide by 1000. 'localtime' makes groups
 * split at local midnight, e.g. 1700000000123 / 1000 = 1700000000.
 */
public class ProviderContract {

    public static final String AUTHORITY = "com.ralrerel.healthpedometer.data.PedometerProvider";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static final int NO_MATCH = -1;

    // For date
    // Format to group steps by hour of time
    public static final String HOUR_GROUP_FORMAT = "strftime(\"%d-%m-%Y %H\",([create_date]/1000),'unixepoch','localtime')";

    // Format to group steps by day of time
    public static final String DAY_GROUP_FORMAT = "strftime(\"%d-%m-%Y\",([create_date]/1000),'unixepoch','localtime')";

    // Format to group steps by month
    public static final String MONTH_GROUP_FORMAT = "strftime(\"%m-%Y\",([create_date]/1000),'unixepoch','localtime')";
}
