/*
 * Integer resource identifiers for colors, grouped by name prefix: common_signin_btn, wallet, then
 * screen, actionbar and tab colors. Each value from 0000 to 0023 in the last four hex digits is
 * used once. The declaration order does not follow that numbering.
 */
package com.ralrerel.healthpedometer;

public final class ColorRes {
	
	/**
	 * holo_blue_light is declared first yet holds 0001. transparent, on the next line, holds the
	 * lowest value, 0000.
	 */
	public static final int holo_blue_light 							= 0x7f060001;
	public static final int transparent 								= 0x7f060000;
	public static final int common_signin_btn_dark_text_default 		= 0x7f060002;
	public static final int common_signin_btn_dark_text_pressed 		= 0x7f060003;
	public static final int common_signin_btn_dark_text_disabled 		= 0x7f060004;
	public static final int common_signin_btn_dark_text_focused 		= 0x7f060005;
	public static final int common_signin_btn_light_text_default 		= 0x7f060006;
	public static final int common_signin_btn_light_text_pressed 		= 0x7f060007;
	public static final int common_signin_btn_light_text_disabled 		= 0x7f060008;
	public static final int common_signin_btn_light_text_focused 		= 0x7f060009;
	public static final int common_signin_btn_default_background 		= 0x7f06000a;
	public static final int common_action_bar_splitter 					= 0x7f06000b;
	/**
	 * The wallet_ block runs consecutively from 000c to 0018, with light and dark variants
	 * interleaved.
	 */
	public static final int wallet_bright_foreground_holo_dark 			= 0x7f06000c;
	public static final int wallet_dim_foreground_holo_dark 			= 0x7f06000d;
	public static final int wallet_dim_foreground_disabled_holo_dark 	= 0x7f06000e;
	public static final int wallet_dim_foreground_inverse_holo_dark 	= 0x7f06000f;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f060010;
	public static final int wallet_bright_foreground_disabled_holo_light = 0x7f060011;
	public static final int wallet_bright_foreground_holo_light 		= 0x7f060012;
	public static final int wallet_hint_foreground_holo_light 			= 0x7f060013;
	public static final int wallet_hint_foreground_holo_dark 			= 0x7f060014;
	public static final int wallet_highlighted_text_holo_light 			= 0x7f060015;
	public static final int wallet_highlighted_text_holo_dark 			= 0x7f060016;
	public static final int wallet_holo_blue_light 						= 0x7f060017;
	public static final int wallet_link_text_light 						= 0x7f060018;
	/**
	 * The block from screen_background to background_tab runs 0019 to 001f.
	 */
	public static final int screen_background 							= 0x7f060019;
	public static final int display_background 							= 0x7f06001a;
	public static final int app_actionbar 								= 0x7f06001b;
	public static final int app_actionbar_title 						= 0x7f06001c;
	public static final int app_tabBackground 							= 0x7f06001d;
	public static final int background_tab_pressed 						= 0x7f06001e;
	public static final int background_tab 								= 0x7f06001f;
	/**
	 * These four names repeat the common_signin_btn and wallet prefixes but are numbered after the
	 * app colors, 0020 to 0023. A search by prefix alone misses them.
	 */
	public static final int common_signin_btn_text_dark 				= 0x7f060020;
	public static final int common_signin_btn_text_light 				= 0x7f060021;
	public static final int wallet_primary_text_holo_light 				= 0x7f060022;
	public static final int wallet_secondary_text_holo_dark 			= 0x7f060023;
}
