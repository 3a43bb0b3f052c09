/*
 * Handler that receives HttpFetcher results for AdWebView.loadUrl and acts on them on the thread
 * whose looper it was built on. A failure goes to the error listener, and a fetched body is loaded
 * as HTML under its URL.
 */
package net.daum.adam.publisher.impl.webview;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.daum.adam.common.HttpFetcher;
import net.daum.adam.common.report.CrashReporter;

class WebViewHandler extends Handler {
	/**
	 * Weak, so a pending fetch does not keep the view reachable. Messages that arrive after it has
	 * been collected are dropped.
	 */
	final WeakReference webViewRef;

	public WebViewHandler( AdWebView webView ) {
		webViewRef = new WeakReference( webView );
	}

	@Override
	public void handleMessage( Message msg ) {
		if( webViewRef == null || webViewRef.get() == null ) {
			return;
		}

		try {
			AdWebView webView = ( AdWebView )webViewRef.get();
			// 1: network error, 2: page body fetched for the url in "uri"
			switch ( msg.what ) {
				case HttpFetcher.FAILURE:
					if( webView.getOnErrorListener() != null ) {
						webView.getOnErrorListener().onError( "Network Error", "HttpConnection" );
					}
					break;
				case HttpFetcher.SUCCESS:
					String body = (String)msg.obj;
					String url = null;
					if( msg.getData() != null ) { url = msg.getData().getString( "uri" ); }
					// A success message without a body or without a uri entry is ignored.
					if( url != null && body != null ) {
						webView.loadHtml( url, body );
					}
					break;
			}
		} catch( Exception e ) {
			CrashReporter.getInstance().report( e );
		}

	}
}
