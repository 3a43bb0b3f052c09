/*
 * Bridges the GestureDetector that AdWebView owns to the six optional gesture listeners set on
 * that view. Each callback reads its listener from the view when it is called, so listeners set or
 * cleared later take effect at once. With no listener set, the boolean callbacks return false and
 * the void ones do nothing. AdWebView.dispatchTouchEvent ignores the detector's result, so a
 * listener cannot consume a touch through these return values.
 */
package net.daum.adam.publisher.impl.webview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListenerAdapter implements GestureDetector.OnGestureListener {
	final AdWebView webView;

	GestureListenerAdapter( AdWebView webView ) {
		this.webView = webView;
	}

	@Override
	public boolean onDown( MotionEvent event ) {
		boolean result = false;
		if( webView.getOnGestureDownListener() != null ) {
			result = webView.getOnGestureDownListener().onDown( event );
		}
		return result;
	}

	@Override
	public boolean onFling( MotionEvent event1, MotionEvent event2, float velocityX, float velocityY ) {
		boolean result = false;
		if( webView.getOnGestureFlingListener() != null ) {
			result = webView.getOnGestureFlingListener().onFling( event1, event2, velocityX, velocityY );
		}
		return result;
	}

	@Override
	public void onLongPress( MotionEvent event ) {
		if( webView.getOnGestureLongPressListener() != null ) {
			webView.getOnGestureLongPressListener().onLongPress( event );
		}
	}

	@Override
	public boolean onScroll( MotionEvent event1, MotionEvent event2, float distanceX, float distanceY ) {
		boolean result = false;
		if( webView.getOnGestureScrollListener() != null ) {
			result = webView.getOnGestureScrollListener().onScroll( event1, event2, distanceX, distanceY );
		}
		return result;
	}

	@Override
	public void onShowPress( MotionEvent event ) {
		if( webView.getOnGestureShowPressListener() != null ) {
			webView.getOnGestureShowPressListener().onShowPress( event );
		}
	}

	@Override
	public boolean onSingleTapUp( MotionEvent event ) {
		boolean result = false;
		if( webView.getOnGestureSingleTapUpListener() != null ) {
			result = webView.getOnGestureSingleTapUpListener().onSingleTapUp( event );
		}
		return result;
	}
}
