/*
 * Gives the two XML resources fixed integer ids, one apart.
 */
package com.ralrerel.healthpedometer;

/** XML resource ids. */
public final class XmlResources {

    public static final int preferences = 2131034112;
    public static final int step_widget_provider = 2131034113;
}
