package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener#onFling for the ad view.
 */
public interface OnGestureFlingListener {
	boolean onFling( MotionEvent event1, MotionEvent event2, float velocityX, float velocityY );
}
