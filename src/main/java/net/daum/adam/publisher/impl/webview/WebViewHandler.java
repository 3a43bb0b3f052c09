package net.daum.adam.publisher.impl.webview;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.daum.adam.common.report.CrashReporter;

class WebViewHandler extends Handler {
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
			AdWebView myWebView = ( AdWebView )webViewRef.get();
			// 1: network error, 2: page body fetched for the url in "uri"
			switch ( msg.what ) {
				case 1:
					if( myWebView.getOnErrorListener() != null ) {
						myWebView.getOnErrorListener().onError( "Network Error", "HttpConnection" );
					}
					break;
				case 2:
					String body = (String)msg.obj;
					String url = null;
					if( msg.getData() != null ) { url = ( String )msg.getData().getString( "uri" ); }
					if( url != null && body != null ) {
						myWebView.loadHtml( url, body );
					}
					break;
			}
		} catch( Exception e ) {
			CrashReporter.getInstance().report( e );
		}

	}
}
