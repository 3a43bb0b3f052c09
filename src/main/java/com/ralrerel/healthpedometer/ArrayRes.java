/*
 * Integer resource identifiers for string arrays. Each preference has a display array followed by
 * a _values array, one above it. For example, units_preference ends in 0004 and
 * units_preference_values ends in 0005. Code must pass the matching pair together.
 */
package com.ralrerel.healthpedometer;

public final class ArrayRes {
	
	public static final int sensitivity_preference = 0x7f0c0000;
	public static final int sensitivity_preference_values = 0x7f0c0001;
	public static final int operation_level_preference = 0x7f0c0002;
	public static final int operation_level_preference_values = 0x7f0c0003;
	public static final int units_preference = 0x7f0c0004;
	public static final int units_preference_values = 0x7f0c0005;
	public static final int exercise_type_preference = 0x7f0c0006;
	public static final int exercise_type_preference_values = 0x7f0c0007;
	public static final int maintain_preference = 0x7f0c0008;
	public static final int maintain_preference_values = 0x7f0c0009;
	public static final int speaking_interval_preference = 0x7f0c000a;
	public static final int speaking_interval_preference_values = 0x7f0c000b;
	public static final int available_walkcount_preference = 0x7f0c000c;
	public static final int available_walkcount_preference_values = 0x7f0c000d;

	/**
	 * Sits apart from the preference pairs and has no _values partner.
	 */
	public static final int arr_sex = 0x7f0c000e;
}
