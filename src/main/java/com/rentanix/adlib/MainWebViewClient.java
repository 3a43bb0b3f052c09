/*
 * Reveals the main ad's WebView once its page has finished loading.
 */
package com.rentanix.adlib;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MainWebViewClient extends WebViewClient {
	/*
	 * ------------------------------------------------------------------
	 * member variables
	 * ------------------------------------------------------------------
	 */
	final SubAdlibAdViewMain mainView;

	/*
	 * ------------------------------------------------------------------
	 * constructor
	 * ------------------------------------------------------------------
	 */
	MainWebViewClient (SubAdlibAdViewMain mainView) {
		this.mainView = mainView;
	}

	/*
	 * ------------------------------------------------------------------
	 * after load page.
	 * ------------------------------------------------------------------
	 */
	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);

		// Checks the reference field, its target, and that the view is still INVISIBLE, so the
		// reveal runs once for each hidden load.
		if (mainView.webViewRef != null && mainView.webViewRef.get() != null && mainView.webViewRef.get().getVisibility() == View.INVISIBLE) {
			mainView.webViewRef.get().setVisibility(View.VISIBLE);
			// Removing and re-adding the view makes it the last child of mainView, so it draws
			// above its siblings.
			mainView.removeView(mainView.webViewRef.get());
			mainView.addView(mainView.webViewRef.get());
		}
	}
}
