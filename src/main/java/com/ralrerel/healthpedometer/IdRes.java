/*
 * Integer identifiers for views and menu actions, declared in loose groups by screen or layout.
 * Values range from 0000 to 00a7 in the last four hex digits. They are often declared out of
 * numeric order, so the next free value cannot be read from the last line of a group.
 */
package com.ralrerel.healthpedometer;

public final class IdRes {
	
	/**
	 * layMain holds 001d, while the constants after it down to control_layout run from 0000 to
	 * 0017. 0016 within that range belongs to simple_adview, declared further down.
	 */
	public static final int layMain 					= 0x7f0a001d;
	public static final int hybrid 						= 0x7f0a0004;
	public static final int normal 						= 0x7f0a0001;
	public static final int none 						= 0x7f0a0000;
	public static final int satellite 					= 0x7f0a0002;
	public static final int terrain 					= 0x7f0a0003;
	public static final int holo_dark 					= 0x7f0a0005;
	public static final int holo_light 					= 0x7f0a0006;
	public static final int production 					= 0x7f0a0007;
	public static final int sandbox 					= 0x7f0a0008;
	public static final int strict_sandbox 				= 0x7f0a0009;
	public static final int buyButton 					= 0x7f0a000a;
	public static final int selectionDetails 			= 0x7f0a000b;
	public static final int match_parent 				= 0x7f0a000c;
	public static final int wrap_content 				= 0x7f0a000d;
	public static final int book_now 					= 0x7f0a0010;
	public static final int buy_with_google 			= 0x7f0a000e;
	public static final int buy_now 					= 0x7f0a000f;
	public static final int classic 					= 0x7f0a0011;
	public static final int grayscale 					= 0x7f0a0012;
	public static final int monochrome 					= 0x7f0a0013;
	public static final int pager 						= 0x7f0a0014;
	public static final int pager_title_strip 			= 0x7f0a0015;
	public static final int control_layout 				= 0x7f0a0017;
			
	/**
	 * btn_spin, btn_increment and tv_progressText hold 008e, 008f and 008d. These sit far above
	 * their neighbours, which continue at 0018 to 001b.
	 */
	public static final int img_prev 					= 0x7f0a0018;
	public static final int btn_spin 					= 0x7f0a008e;
	public static final int btn_increment 				= 0x7f0a008f;
	public static final int tv_progressText 			= 0x7f0a008d;
	public static final int txt_date 					= 0x7f0a0019;
	public static final int img_next 					= 0x7f0a001a;
	public static final int layoutGraphView 			= 0x7f0a001b;
	
	/**
	 * Drawer and profile header identifiers continue the low sequence from 001c to 0025.
	 */
	public static final int dl_activity_main_drawer 	= 0x7f0a001c;
	public static final int fakeTabContent 				= 0x7f0a001e;
	public static final int navigation_drawer 			= 0x7f0a001f;
	public static final int scrollview 					= 0x7f0a0020;
	public static final int layout_profile 				= 0x7f0a0021;
	public static final int imgprofilepic 				= 0x7f0a0022;
	/**
	 * These three are numbered in reverse of their declaration: 0025, 0024, 0023.
	 */
	public static final int addpic 						= 0x7f0a0025;
	public static final int txtProfileName 				= 0x7f0a0024;
	public static final int editProfileName 			= 0x7f0a0023;
	
	/**
	 * The item_ rows run consecutively from 0027 to 002d, one per profile field, after
	 * lay_profileinfo at 0026.
	 */
	public static final int lay_profileinfo 			= 0x7f0a0026;
	public static final int item_unit 					= 0x7f0a0027;
	public static final int item_height 				= 0x7f0a0028;
	public static final int item_weight 				= 0x7f0a0029;
	public static final int item_age 					= 0x7f0a002a;
	public static final int item_sex 					= 0x7f0a002b;
	public static final int item_stride_walk 			= 0x7f0a002c;
	public static final int item_stride_run 			= 0x7f0a002d;
	public static final int layout_root 				= 0x7f0a002e;

	/**
	 * Title and content identifiers run 002f to 0034 in declaration order.
	 */
	public static final int titleLayout = 0x7f0a002f;
	public static final int titleImage = 0x7f0a0030;
	public static final int titleTxt = 0x7f0a0031;
	public static final int titleLine = 0x7f0a0032;
	public static final int contentlayout = 0x7f0a0033;
	public static final int contentTxt = 0x7f0a0034;
	
	/**
	 * The number picker and unit text pairs take 0039 to 003c, right after the button and
	 * container ids.
	 */
	public static final int buttonlayout 		= 0x7f0a0035;
	public static final int button_cancel 		= 0x7f0a0036;
	public static final int button_done 		= 0x7f0a0037;
	public static final int details_container 	= 0x7f0a0038;
	public static final int numberPicker1 		= 0x7f0a0039;
	public static final int txtUnit1 			= 0x7f0a003a;
	public static final int numberPicker2 		= 0x7f0a003b;
	public static final int txtUnit2 			= 0x7f0a003c;
	
	/**
	 * listview (005e) and button_layout (0041) are declared together but are far apart in value.
	 */
	public static final int listview = 0x7f0a005e;
	public static final int button_layout = 0x7f0a0041;
	
	public static final int simple_adview = 0x7f0a0016;
	public static final int lay_chart = 0x7f0a004a;
	public static final int txtchart = 0x7f0a004c;
	public static final int lay_setting = 0x7f0a0050;
	public static final int txtsetting = 0x7f0a0052;
	public static final int lay_ranking = 0x7f0a004d;
	public static final int txtranking = 0x7f0a004f;
	/**
	 * lv_activity_main_nav_list (0054) and fl_activity_main_container (0053) are declared in
	 * reverse of their values. progress_layout (0070) between them belongs to a later range.
	 */
	public static final int lv_activity_main_nav_list = 0x7f0a0054;
	public static final int progress_layout = 0x7f0a0070;
	public static final int fl_activity_main_container = 0x7f0a0053;
	public static final int list_icon = 0x7f0a0055;
	public static final int list_title = 0x7f0a0056;
	
	/**
	 * The panel header runs 0057 to 005d. titleDividerTop, declared much lower down, fills 0059
	 * inside this range.
	 */
	public static final int panel_layout = 0x7f0a0057;
	public static final int topPanel = 0x7f0a0058;
	public static final int title_template = 0x7f0a005a;
	public static final int title_icon = 0x7f0a005b;
	public static final int title_text = 0x7f0a005c;
	public static final int titleDivider = 0x7f0a005d;
	public static final int content_layout = 0x7f0a0040;
	public static final int content_txt = 0x7f0a0044;

	/**
	 * cancel_button and ok_button take 0042 and 0043, just after content_layout's 0040 and
	 * button_layout's 0041. The title_ and close_btn constants below them fill 003d to 003f.
	 */
	public static final int cancel_button = 0x7f0a0042;
	public static final int ok_button = 0x7f0a0043;
	public static final int unit_radio_group = 0x7f0a0045;
	public static final int metric_btn = 0x7f0a0046;
	public static final int mile_btn = 0x7f0a0047;
	public static final int title_layout = 0x7f0a003d;
	public static final int title_txt = 0x7f0a003e;
	public static final int close_btn = 0x7f0a003f;
	
	/**
	 * The number_picker_ constants are named by place value from 10000 down to 1 and run 0095 to
	 * 0099. The layout takes 0094 and apply_button 009a.
	 */
	public static final int number_picker_layout = 0x7f0a0094;
	public static final int number_picker_10000 = 0x7f0a0095;
	public static final int number_picker_1000 = 0x7f0a0096;
	public static final int number_picker_100 = 0x7f0a0097;
	public static final int number_picker_10 = 0x7f0a0098;
	public static final int number_picker_1 = 0x7f0a0099;
	public static final int apply_button = 0x7f0a009a;
	
	/**
	 * stepvalue, declared further down, holds 009d, between mainIcon (009c) and icon (009e).
	 */
	public static final int steplayout = 0x7f0a009b;
	public static final int icon = 0x7f0a009e;
	public static final int mainIcon = 0x7f0a009c;

	public static final int title = 0x7f0a009f;
	public static final int tabs_layout = 0x7f0a00a0;
	public static final int tab_title = 0x7f0a00a1;
	/**
	 * The action_ constants hold the highest values in the table, 00a2 to 00a7.
	 */
	public static final int action_share = 0x7f0a00a2;
	
	public static final int action_delete = 0x7f0a00a3;
	public static final int action_delete_main = 0x7f0a00a4;
	public static final int action_cancel = 0x7f0a00a5;
	
	public static final int action_done = 0x7f0a00a6;
	public static final int action_edit = 0x7f0a00a7;
	
	public static final int stepvalue = 0x7f0a009d;

	/**
	 * pedometer_step_value1 to 6 run consecutively from 0062 to 0067, just after step_layout
	 * (0061).
	 */
	public static final int pedometer_step_value1 = 0x7f0a0062;
	public static final int pedometer_step_value2 = 0x7f0a0063;
	public static final int pedometer_step_value3 = 0x7f0a0064;
	
	public static final int pedometer_step_value4 = 0x7f0a0065;
	public static final int pedometer_step_value5 = 0x7f0a0066;
	public static final int pedometer_step_value6 = 0x7f0a0067;
	
	public static final int step_layout = 0x7f0a0061;
	
	/**
	 * Each box_ id is followed numerically by its value and unit ids. For example, box_distance
	 * 006a is followed by distance_value 006b and distance_units 006c. box_calories 006d is
	 * followed by 006e and 006f.
	 */
	public static final int box_steps = 0x7f0a0060;
	public static final int box_distance = 0x7f0a006a;
	public static final int box_calories = 0x7f0a006d;
	
	/**
	 * row_1 (005f) sits just before box_steps (0060). row_2 (0069) sits just after step_units
	 * (0068).
	 */
	public static final int row_1 = 0x7f0a005f;
	public static final int row_2 = 0x7f0a0069;
	public static final int step_units = 0x7f0a0068;
	
	public static final int titleDividerTop = 0x7f0a0059;
	public static final int goal_setting = 0x7f0a0074;
	
	/**
	 * img_medal through valueTxt run consecutively from 007a to 0080.
	 */
	public static final int img_medal 			= 0x7f0a007a;
	public static final int group_expandable_button 	= 0x7f0a007b;
	public static final int group_date_txt 		= 0x7f0a007c;
	public static final int group_date_step 	= 0x7f0a007d;
	public static final int timeTxt 			= 0x7f0a007e;
	public static final int main_layout 		= 0x7f0a007f;
	public static final int valueTxt 			= 0x7f0a0080;
	
	public static final int data_layout 		= 0x7f0a0081;
	public static final int distance_layout 	= 0x7f0a0083;
	public static final int distance_value 		= 0x7f0a006b;
	public static final int distance_units 		= 0x7f0a006c;
	
	/**
	 * steps_layout (0082) is numbered between data_layout (0081) and distance_layout (0083),
	 * although it is declared after both.
	 */
	public static final int steps_layout 		= 0x7f0a0082;
	public static final int calorie_layout 		= 0x7f0a0084;
	
	public static final int row_icon 			= 0x7f0a0085;
	public static final int row_name 			= 0x7f0a0086;
	public static final int row_value 			= 0x7f0a0087;
	public static final int row_arrow 			= 0x7f0a0088;
	
	/**
	 * These ids fill the values between lay_chart, lay_setting and lay_ranking. For example,
	 * ImageView03 (004b) lies between lay_chart (004a) and txtchart (004c).
	 */
	public static final int imageView01 		= 0x7f0a0051;
	public static final int bestValuetxt 		= 0x7f0a0049;
	public static final int ImageView03 		= 0x7f0a004b;
	public static final int lay_profile 		= 0x7f0a0048;
	public static final int ImageView04 		= 0x7f0a004e;
	
	public static final int calories_value 		= 0x7f0a006e;
	public static final int calories_units 		= 0x7f0a006f;
	
	/**
	 * progress_view follows progress_layout's 0070. goal_setting (0074), declared earlier, lies
	 * between goal_title (0073) and goal_value (0075).
	 */
	public static final int progress_view = 0x7f0a0071;
	public static final int goal_layout = 0x7f0a0072;
	public static final int goal_title = 0x7f0a0073;
	public static final int goal_value = 0x7f0a0075;
	
	public static final int startButton = 0x7f0a0076;
	
	public static final int children_step_txt = 0x7f0a0078;
	public static final int children_hour_txt = 0x7f0a0079;
	
	/**
	 * check_box holds 0077, immediately before the two children_ ids at 0078 and 0079.
	 */
	public static final int check_box = 0x7f0a0077;
	
	/**
	 * progressbar_you to progressImage take 0089 to 008c. The three numbered bars continue at 0090
	 * after btn_increment's 008f, and record_list (0093) sits just below number_picker_layout
	 * (0094).
	 */
	public static final int progressbar_you = 0x7f0a0089;
	public static final int progress_text = 0x7f0a008a;
	public static final int RelativeLayout01 = 0x7f0a008b;
	public static final int progressImage = 0x7f0a008c;
	public static final int progressBarTwo = 0x7f0a0090;
	public static final int progressBarThree = 0x7f0a0091;
	public static final int progressBarFour = 0x7f0a0092;
	public static final int record_list = 0x7f0a0093;
}
