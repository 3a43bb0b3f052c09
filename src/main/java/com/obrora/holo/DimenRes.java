package com.obrora.holo;

/**
 * Dimension resource ids. ListPopup reads list_popup_width and list_popup_margin through
 * getDimension.
 */
public final class DimenRes {
    public static final int activity_vertical_margin = 0x7f070001;

    public static final int activity_horizontal_margin = 0x7f070000;

    public static final int list_popup_title_height = 0x7f070002;

    public static final int list_popup_row_height = 0x7f070003;

    public static final int list_popup_width;

    public static final int list_popup_margin;

    // assigned at class initialization, so callers do not inline these values
    static {
        list_popup_margin = 0x7f070005;
        list_popup_width = 0x7f070004;
    }
}
