package com.rentanix.adlib;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/*
 * ------------------------------------------------------------------
 * a WebView on the application context, so it does not hold the
 * activity; clients that need the activity keep it weakly
 * ------------------------------------------------------------------
 */
public class NonLeakingWebView extends WebView {
	public NonLeakingWebView(Context context) {
		super(context.getApplicationContext());
	}

	protected static class ContextWebViewClient extends WebViewClient {
		protected final WeakReference<Context> contextRef;

		public ContextWebViewClient(Context context) {
			contextRef = new WeakReference<Context>(context);
		}
	}
}
