package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener#onLongPress for the ad view.
 */
public interface OnGestureLongPressListener {
	void onLongPress( MotionEvent event );
}
