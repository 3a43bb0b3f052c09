package com.rentanix.adlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * ------------------------------------------------------------------
 * the place for ads in the app's layout; AdlibManager fills it
 * ------------------------------------------------------------------
 */
public class AdlibAdViewContainer extends FrameLayout {
	public AdlibAdViewContainer(Context context) {
		super(context);
	}

	public AdlibAdViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
