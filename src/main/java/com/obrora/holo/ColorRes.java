/*
 * Holds integer resource identifiers for two named colors.
 */
package com.obrora.holo;

public final class ColorRes {

    public static final int transparent = 0x7f060000;

    public static final int holo_blue_light = 0x7f060001;
}
