package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener#onSingleTapUp for the ad view.
 */
public interface OnGestureSingleTapUpListener {
	boolean onSingleTapUp( MotionEvent event );
}
