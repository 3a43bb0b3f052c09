package com.rentanix.adlib;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
	final AdlibWebBrowserActivity activity;

	private BrowserChromeClient(AdlibWebBrowserActivity browserActivity) {
		activity = browserActivity;
	}

	BrowserChromeClient(AdlibWebBrowserActivity browserActivity, byte ignored) {
		this(browserActivity);
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		activity.progressBar.setProgress(progress);
	}
}
