/*
 * Mirrors the WebView's load progress, which WebChromeClient reports from 0 to 100, onto the
 * browser activity's progress bar.
 */
package com.rentanix.adlib;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
	final AdlibWebBrowserActivity activity;

	BrowserChromeClient(AdlibWebBrowserActivity browserActivity) {
		activity = browserActivity;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		activity.progressBar.setProgress(progress);
	}
}
