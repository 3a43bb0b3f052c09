/*
 * Drives the in-app browser's WebView. It shows the progress bar while a page loads, hides it when
 * the page finishes, and handles each navigation itself. Links that are not http(s) go to the
 * system through ACTION_VIEW, and the browser then closes. An http(s) link loads in place, but a
 * link equal to the activity's backUrl clears backUrl and steps back instead.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

final class BrowserWebViewClient extends NonLeakingWebView.ContextWebViewClient {
	final AdlibWebBrowserActivity activity;

	public BrowserWebViewClient(AdlibWebBrowserActivity browserActivity, Context context) {
		super(context);
		activity = browserActivity;
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		activity.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (!url.startsWith("http:") && !url.startsWith("https:")) {
			try {
				// contextRef comes from ContextWebViewClient; if its context is gone, the link is
				// dropped but still reported as handled.
				Context context = this.contextRef.get();
				if (context != null) {
					context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					activity.finish();
				}
				return true;
			} catch (Exception e) {
			}
		} else {
			// backUrl must be non-null here. Because a match clears backUrl, the back step fires
			// once for each value that is set.
			if ((!activity.backUrl.equals("")) && (activity.backUrl.equals(url))) {
				activity.backUrl = "";
				webView.goBack();
			} else {
				webView.loadUrl(url);
			}
		}
		return true;
	}

	@Override
	public final void onFormResubmission(WebView webView, Message dontResend, Message resend) {
		// Form data is reposted automatically, without asking the user.
		resend.sendToTarget();
	}
}
