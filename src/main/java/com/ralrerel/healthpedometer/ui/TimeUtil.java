package com.ralrerel.healthpedometer.ui;

import java.util.Calendar;

/**
 * Day and month bounds, in milliseconds of the local time zone.
 */
public class TimeUtil {

	/** Midnight that starts the day of the given time. */
	public static long getDayStart(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/** Midnight that ends the day of the given time (exclusive bound). */
	public static long getDayEnd(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(getDayStart(time));
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return cal.getTimeInMillis();
	}

	/** Midnight of the first day of the month of the given time. */
	public static long getMonthStart(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(getDayStart(time));
		cal.set(Calendar.DAY_OF_MONTH, 1);
		return cal.getTimeInMillis();
	}

	/** Last millisecond of the month of the given time (inclusive bound). */
	public static long getMonthEnd(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(getMonthStart(time));
		cal.add(Calendar.MONTH, 1);
		return cal.getTimeInMillis() - 1;
	}

	/** The create_date stored for a record made at the given time. */
	public static long toCreateDate(long time) {
		return time;
	}
}
