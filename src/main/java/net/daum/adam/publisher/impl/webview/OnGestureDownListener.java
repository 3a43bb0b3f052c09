package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener#onDown for the ad view.
 */
public interface OnGestureDownListener {
	boolean onDown( MotionEvent event );
}
