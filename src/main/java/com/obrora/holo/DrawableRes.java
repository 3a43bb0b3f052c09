/*
 * Holds integer drawable resource identifiers that ListPopup uses for panel backgrounds, the list
 * divider and the selector, and that SearchEditText uses for its clear icon.
 */
package com.obrora.holo;

public final class DrawableRes {
    /**
     * ListPopup loads this through Resources.getDrawable as the divider between list rows.
     */
    public static final int spinner_divider;

    public static final int menu_panel_holo_light = 0x7f020075;

    public static final int ic_launcher = 0x7f020046;

    public static final int list_longpressed_holo = 0x7f020061;

    public static final int popup_top_bright;

    public static final int popup_top_dark = 0x7f02007d;

    /**
     * SearchEditText draws this at twice its intrinsic size as the clear button.
     */
    public static final int ic_clear_search_api_holo_light;

    public static final int popup_bottom_bright;

    public static final int popup_bottom_dark = 0x7f020079;

    /**
     * Passed to ListView.setSelector as the row highlight in ListPopup.
     */
    public static final int list_selector_holo_light;

    public static final int list_pressed_holo_light = 0x7f020064;

    public static final int list_selector_background_transition_holo_light = 0x7f020069;

    public static final int list_popup_bg_holo;

    public static final int popup_full_bright;

    public static final int popup_full_dark = 0x7f02007b;

    // assigned at class initialization, so callers do not inline these values
    static {
        ic_clear_search_api_holo_light = 0x7f020042;
        list_popup_bg_holo = 0x7f020062;
        list_selector_holo_light = 0x7f02006c;
        popup_bottom_bright = 0x7f020078;
        popup_full_bright = 0x7f02007a;
        popup_top_bright = 0x7f02007c;
        spinner_divider = 0x7f02008d;
    }
}
