package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener#onShowPress for the ad view.
 */
public interface OnGestureShowPressListener {
	void onShowPress( MotionEvent event );
}
