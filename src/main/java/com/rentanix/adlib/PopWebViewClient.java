package com.rentanix.adlib;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/*
 * ------------------------------------------------------------------
 * the pop-up's pages: links open inside it; a page that fails to
 * load closes the pop-up (the panel shows only when the page is ready)
 * ------------------------------------------------------------------
 */
final class PopWebViewClient extends WebViewClient {
	final AdlibPopView popView;

	PopWebViewClient(AdlibPopView view) {
		popView = view;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		popView.dismiss();
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
}
