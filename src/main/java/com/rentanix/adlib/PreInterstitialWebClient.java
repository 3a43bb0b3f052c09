/*
 * Keeps every navigation inside the pre-interstitial web view and stops pages that report
 * certificate errors.
 */
package com.rentanix.adlib;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PreInterstitialWebClient extends WebViewClient {
   PreInterstitialWebClient(AdlibPreInterstitialView view) {
    	this.view = view;
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
    	// Cancelling aborts the load instead of proceeding past the SSL error.
    	sslerrorhandler.cancel();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Returning true tells WebView that the URL was handled here, so no other app is asked to
        // open it.
        webview.loadUrl(url);
        return true;
    }

    final AdlibPreInterstitialView view;
}
