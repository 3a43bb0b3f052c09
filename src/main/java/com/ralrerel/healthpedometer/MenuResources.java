/*
 * Gives the three menu resources fixed integer ids, consecutive in declaration order.
 */
package com.ralrerel.healthpedometer;

/** Menu resource ids. */
public final class MenuResources {

    public static final int details_menu = 2131558400;
    public static final int main_menu = 2131558401;
    public static final int profile_menu = 2131558402;
}
