/*
 * Chrome client for an AdWebView. It turns page JavaScript alerts into a native dialog that cannot
 * be cancelled; its OK button confirms the alert through JsConfirmListener. It logs when loading
 * reaches 100 percent, and it starts a VideoView that a fullscreen custom view holds in focus.
 */
package net.daum.adam.publisher.impl.webview;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import net.daum.adam.publisher.impl.AdLogger;

class AdChromeClient extends WebChromeClient {
	final AdWebView webView;

	AdChromeClient( AdWebView webView ) {
		this.webView = webView;
	}

	@Override
	public boolean onJsAlert( WebView view, String url, String message, JsResult result ) {
		// Returns true only when a view was present. The JsResult is then settled either by the
		// dialog's OK button or by cancel() when building or showing the dialog throws.
		boolean handled = false;
		if ( view != null ) {
			try {
				new AlertDialog.Builder( view.getContext() )
					.setTitle( url )
					.setMessage( message )
					.setPositiveButton( android.R.string.ok, new JsConfirmListener( this, result ))
					.setCancelable( false )
					.create()
					.show();
			} catch ( Exception e ) {
				result.cancel();
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public void onProgressChanged( WebView view, int progress ) {
		if( progress == 100 ) AdLogger.debug( AdWebView.TAG, "Contents has been loaded" );
	}

	@Override
	public void onShowCustomView( View view, CustomViewCallback callback ) {
		super.onShowCustomView(view, callback);

		// Play the video of a fullscreen custom view directly
		if( view instanceof FrameLayout ) {
			FrameLayout frame = (FrameLayout)view;
			// Only a focused VideoView child is handled. It is detached from the frame before
			// start, and any other custom view is left to the base implementation.
			if ( frame.getFocusedChild() instanceof VideoView ) {
				VideoView video = ( VideoView ) frame.getFocusedChild();
				frame.removeView( video );
				video.start();
			}
		}
	}
	
}
