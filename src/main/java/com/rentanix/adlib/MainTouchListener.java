/*
 * Touch listener for the main ad view that consumes only ACTION_MOVE events. It returns true for
 * those, so drags never reach the view, while taps and all other actions return false and go on to
 * normal handling.
 */
package com.rentanix.adlib;

import android.view.MotionEvent;
import android.view.View;

/*
 * ------------------------------------------------------------------
 * override callback
 * ------------------------------------------------------------------
 */
final class MainTouchListener implements View.OnTouchListener {
	final SubAdlibAdViewMain mainView;

	/*
	 * ------------------------------------------------------------------
	 * constructor
	 * ------------------------------------------------------------------
	 */
	MainTouchListener (SubAdlibAdViewMain mainView) {
		this.mainView = mainView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
	}
}
