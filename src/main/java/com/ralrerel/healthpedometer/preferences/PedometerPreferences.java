package com.ralrerel.healthpedometer.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralrerel.healthpedometer.ui.TimeUtil;
import com.ralrerel.healthpedometer.ui.UnitConverter;

/**
 * The app's settings and profile, kept in the default preferences that the settings screen writes.
 * Body values are stored in cm and kg and given in the unit system the user chose.
 */
public class PedometerPreferences {

	private static final String KEY_SENSITIVITY = "sensitivity";
	private static final String KEY_OPERATION_LEVEL = "operation_level";
	private static final String KEY_WALK_COUNT = "available_walkcount";
	private static final String KEY_NOTIFICATION = "notification_enable";
	private static final String KEY_ACTIVE_ENABLE = "active_schedule_time_enable";
	private static final String KEY_ACTIVE_START = "schedule_start_time";
	private static final String KEY_ACTIVE_END = "schedule_end_time";
	private static final String KEY_GOAL = "goal";
	private static final String KEY_LAST_UPDATE_DAY = "last_update_day";
	private static final String KEY_UNITS = "units";
	private static final String KEY_HEIGHT = "height";
	private static final String KEY_WEIGHT = "weight";
	private static final String KEY_AGE = "age";
	private static final String KEY_SEX = "sex";
	private static final String KEY_STRIDE_WALK = "stride_walk";
	private static final String KEY_STRIDE_RUN = "stride_run";
	private static final String KEY_NAME = "name";

	private static SharedPreferences prefs;

	/** Read on every sensor sample, so kept here until the settings are reloaded. */
	private static String stepThreshold;

	public static void init(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		reload();
	}

	public static void reload() {
		stepThreshold = prefs.getString(KEY_SENSITIVITY, "10");
	}

	public static String getStepThreshold() {
		return stepThreshold;
	}

	public static int getBulkCount() {
		return Integer.parseInt(prefs.getString(KEY_WALK_COUNT, "1"));
	}

	private static String getOperationLevel() {
		return prefs.getString(KEY_OPERATION_LEVEL, "run_in_background");
	}

	public static boolean isKeepAwake() {
		return getOperationLevel().equals("wake_up");
	}

	public static boolean isDimmed() {
		return getOperationLevel().equals("keep_screen_on");
	}

	public static boolean isBatterySaving() {
		return getOperationLevel().equals("battery_saving");
	}

	public static boolean isNotificationEnabled() {
		return prefs.getBoolean(KEY_NOTIFICATION, true);
	}

	public static boolean isReleaseOnInactive() {
		return prefs.getBoolean(KEY_ACTIVE_ENABLE, false);
	}

	public static long getActiveTimeStart() {
		return prefs.getLong(KEY_ACTIVE_START, TimeUtil.getDayStart(System.currentTimeMillis()));
	}

	public static long getActiveTimeEnd() {
		return prefs.getLong(KEY_ACTIVE_END, TimeUtil.getDayEnd(System.currentTimeMillis()) - 60 * 1000);
	}

	public static int getGoalSteps() {
		return Math.max(1, prefs.getInt(KEY_GOAL, 10000));
	}

	public static int getGoalStep() {
		return getGoalSteps();
	}

	public static void setGoalStep(int goal) {
		prefs.edit().putInt(KEY_GOAL, goal).commit();
	}

	public static long getLastUpdateDay() {
		return prefs.getLong(KEY_LAST_UPDATE_DAY, 0);
	}

	public static void setLastUpdateDay(long day) {
		prefs.edit().putLong(KEY_LAST_UPDATE_DAY, day).commit();
	}

	public static boolean isMetric() {
		return prefs.getInt(KEY_UNITS, 0) == 0;
	}

	public static boolean isKilometerUnit() {
		return isMetric();
	}

	public static void setUnitSystem(int units) {
		prefs.edit().putInt(KEY_UNITS, units).commit();
	}

	/** A length kept in cm, in cm or inches. */
	private static float getLength(String key, float cm) {
		float value = prefs.getFloat(key, cm);
		return isMetric() ? value : UnitConverter.convertDistance(value, UnitConverter.UNIT_CM);
	}

	private static void setLength(String key, float value) {
		prefs.edit().putFloat(key, isMetric() ? value
				: UnitConverter.convertDistance(value, UnitConverter.UNIT_INCH)).commit();
	}

	public static float getHeight() {
		return getLength(KEY_HEIGHT, 170.0F);
	}

	public static void setHeight(float height) {
		setLength(KEY_HEIGHT, height);
	}

	public static void applyHeight(double height) {
		setHeight((float) height);
	}

	public static String getHeightText() {
		if (isMetric())
			return String.format("%.1f cm", getHeight());
		int inches = Math.round(getHeight());
		return (inches / 12) + "' " + (inches % 12) + "\"";
	}

	public static float getWeight() {
		float kg = prefs.getFloat(KEY_WEIGHT, 60.0F);
		return isMetric() ? kg : UnitConverter.convertWeight(kg, UnitConverter.UNIT_KG);
	}

	public static void setWeight(float weight) {
		prefs.edit().putFloat(KEY_WEIGHT, isMetric() ? weight
				: UnitConverter.convertWeight(weight, UnitConverter.UNIT_LB)).commit();
	}

	public static String getWeightText() {
		return String.format(isMetric() ? "%.1f kg" : "%.1f lb", getWeight());
	}

	public static int getAge() {
		return prefs.getInt(KEY_AGE, 30);
	}

	public static void setAge(int age) {
		prefs.edit().putInt(KEY_AGE, age).commit();
	}

	public static int getSex() {
		return prefs.getInt(KEY_SEX, 0);
	}

	public static void setSex(int sex) {
		prefs.edit().putInt(KEY_SEX, sex).commit();
	}

	public static float getStrideWalk() {
		return getLength(KEY_STRIDE_WALK, 61.0F);
	}

	public static float getStrideRun() {
		return getLength(KEY_STRIDE_RUN, 99.0F);
	}

	public static float getWalkStrideLength() {
		return getStrideWalk();
	}

	public static float getRunStrideLength() {
		return getStrideRun();
	}

	public static void setStrideWalk(float stride) {
		setLength(KEY_STRIDE_WALK, stride);
	}

	public static void setStrideRun(float stride) {
		setLength(KEY_STRIDE_RUN, stride);
	}

	public static void setWalkStride(float stride) {
		setStrideWalk(stride);
	}

	public static void setRunStride(float stride) {
		setStrideRun(stride);
	}

	private static String getStrideText(float stride) {
		return Math.round(stride) + (isMetric() ? " cm" : "\"");
	}

	public static String getWalkStrideText() {
		return getStrideText(getStrideWalk());
	}

	public static String getRunStrideText() {
		return getStrideText(getStrideRun());
	}

	public static String getName() {
		return prefs.getString(KEY_NAME, "");
	}

	public static void setName(String name) {
		prefs.edit().putString(KEY_NAME, name).commit();
	}

	/** The saved profile: empty until the user has saved a name. */
	public static String getProfileData() {
		return getName();
	}
}
