/*
 * Names the app's style resources with fixed integer ids for lookup in code.
 */
package com.ralrerel.healthpedometer;

/** Style resource ids. */
public final class StyleResources {

    /**
     * Entries are listed alphabetically by name, not by value: the sixteen distinct ids fill
     * 2131230720 (Theme_IAPTheme) to 2131230735 (Theme_GalleryBase) with no gaps, so declaration
     * order says nothing about id order.
     */
    public static final int ActionBarStyle = 2131230728;
    public static final int ActionBarTitle = 2131230729;
    public static final int ActionBarTwoLinePrimary = 2131230725;
    public static final int ActionBarTwoLineSecondary = 2131230726;
    public static final int AppTheme = 2131230727;
    public static final int SignInButton = 2131230731;
    public static final int SignInOutBar = 2131230730;
    public static final int SignInOutBarBlurb = 2131230733;
    public static final int SignOutButton = 2131230732;
    public static final int Theme_GalleryBase = 2131230735;
    public static final int Theme_IAPTheme = 2131230720;
    public static final int Theme_Transparent = 2131230734;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131230723;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131230722;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131230721;
    public static final int WalletFragmentDefaultStyle = 2131230724;
}
