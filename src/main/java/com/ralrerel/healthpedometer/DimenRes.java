/*
 * Integer resource identifiers for dimensions used by the layouts. Values run from 0000 to 001f in
 * the last four hex digits, one per constant. Almost all are declared in order.
 */
package com.ralrerel.healthpedometer;

public final class DimenRes {
	
	public static final int activity_horizontal_margin 	= 0x7f070000;
	public static final int activity_vertical_margin 	= 0x7f070001;
	/**
	 * _1dp holds 0010. That places it numerically between row_spacing (000f) and
	 * progress_top_margin (0011), not beside the margins it is declared with.
	 */
	public static final int _1dp = 0x7f070010;
	public static final int list_popup_title_height = 0x7f070002;
	public static final int list_popup_row_height = 0x7f070003;
	public static final int list_popup_width = 0x7f070004;
	public static final int list_popup_margin = 0x7f070005;
	public static final int large_half = 0x7f070006;
	public static final int value = 0x7f070007;
	public static final int small_value = 0x7f070008;
	public static final int step_count = 0x7f070009;
	public static final int units = 0x7f07000a;
	public static final int button = 0x7f07000b;
	public static final int button_sign = 0x7f07000c;
	public static final int margin = 0x7f07000d;
	public static final int padding = 0x7f07000e;
	public static final int row_spacing = 0x7f07000f;
	/**
	 * The progress_ dimensions run consecutively from 0011 to 0015.
	 */
	public static final int progress_top_margin = 0x7f070011;
	public static final int progress_width = 0x7f070012;
	public static final int progress_height = 0x7f070013;
	public static final int progress_barWidth = 0x7f070014;
	public static final int progress_text_size = 0x7f070015;
	/**
	 * The goal_ title size and image width and height take 0016 to 0018.
	 */
	public static final int goal_title_text_size = 0x7f070016;
	public static final int goal_img_width = 0x7f070017;
	public static final int goal_img_height = 0x7f070018;
	public static final int desired_pace = 0x7f070019;
	public static final int desired_pace_width = 0x7f07001a;
	public static final int distance = 0x7f07001b;
	public static final int row_height = 0x7f07001c;
	/**
	 * The three box widths end the table at 001d, 001e and 001f.
	 */
	public static final int box_width = 0x7f07001d;
	public static final int third_box_width = 0x7f07001e;
	public static final int third_box_width_middle = 0x7f07001f;
}
