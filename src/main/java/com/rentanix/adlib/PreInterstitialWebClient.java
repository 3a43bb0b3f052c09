package com.rentanix.adlib;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PreInterstitialWebClient extends WebViewClient {
   PreInterstitialWebClient(AdlibPreInterstitialView adlibpreinterstitialview) {
    	view = adlibpreinterstitialview;
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
    	sslerrorhandler.cancel();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }

    final AdlibPreInterstitialView view;
}
