/*
 * Holds integer view identifiers that ListPopup and PopupItemAdapter pass to findViewById to find
 * the popup panel, the title row, the list and the parts of each row.
 */
package com.obrora.holo;

public final class IdRes {
    /**
     * list_icon and list_title are looked up inside each inflated list_popup_item row, not in the
     * popup layout.
     */
    public static final int list_icon;

    public static final int list_title;

    public static final int panel_layout;

    public static final int topPanel;

    public static final int title_icon;

    public static final int title_text;

    public static final int listview;

    public static final int title_template = 0x7f0a005a;

    public static final int titleDivider = 0x7f0a005d;

    public static final int titleDividerTop = 0x7f0a0059;

    // assigned at class initialization, so callers do not inline these values
    static {
        list_icon = 0x7f0a0055;
        list_title = 0x7f0a0056;
        listview = 0x7f0a005e;
        panel_layout = 0x7f0a0057;
        title_icon = 0x7f0a005b;
        title_text = 0x7f0a005c;
        topPanel = 0x7f0a0058;
    }
}
