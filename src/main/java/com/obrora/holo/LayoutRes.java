package com.obrora.holo;

/**
 * Layout resource ids. Both spinner layouts must contain android.R.id.text1, which
 * StringSpinnerAdapter fills.
 */
public final class LayoutRes {
    public static final int search_edittext_layout = 0x7f030021;

    public static final int list_popup_layout;

    public static final int simple_spinner_dropdown_item;

    public static final int simple_spinner_item;

    public static final int list_popup_item;

    // assigned at class initialization, so callers do not inline these values
    static {
        list_popup_item = 0x7f030013;
        list_popup_layout = 0x7f030014;
        simple_spinner_dropdown_item = 0x7f030023;
        simple_spinner_item = 0x7f030024;
    }
}
