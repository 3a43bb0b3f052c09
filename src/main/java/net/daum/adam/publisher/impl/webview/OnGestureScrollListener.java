package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener#onScroll for the ad view.
 */
public interface OnGestureScrollListener {
	boolean onScroll( MotionEvent event1, MotionEvent event2, float distanceX, float distanceY );
}
