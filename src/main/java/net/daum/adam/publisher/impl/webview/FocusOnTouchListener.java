/*
 * Touch listener that requests focus for the view on each press and release when it lacks focus.
 * It returns false, so the WebView still handles the touch.
 */
package net.daum.adam.publisher.impl.webview;

import android.view.MotionEvent;
import android.view.View;

class FocusOnTouchListener implements View.OnTouchListener {
	final AdWebView webView;

	FocusOnTouchListener( AdWebView webView ) {
		this.webView = webView;
	}

	@Override
	public boolean onTouch( View v, MotionEvent event ) {
		switch ( event.getAction() ) {
			case MotionEvent.ACTION_DOWN :
			case MotionEvent.ACTION_UP	:
				if ( !v.hasFocus() ) v.requestFocus();
				break;
		}
		return false;
	}
}
