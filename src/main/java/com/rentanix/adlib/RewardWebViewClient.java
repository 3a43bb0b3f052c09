/*
 * Swaps in a reward ad once its preloaded WebView finishes loading, and keeps later navigation
 * inside the view. Only a finish event from the view held in nextWebViewRef counts. It sets
 * pageLoaded, which RewardTimeoutTask reads, and makes the view visible on top. It then registers
 * the view, moves it to webViewRef, hands vs to the ad view and reports gotAd before starting the
 * chosen animation.
 */
package com.rentanix.adlib;

import android.net.http.SslError;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RewardWebViewClient extends WebViewClient {
	final SubAdlibAdViewRewardBanner rewardBanner;

	RewardWebViewClient(SubAdlibAdViewRewardBanner rewardBanner) {
		this.rewardBanner = rewardBanner;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		// Finish events from any other WebView, such as the one already shown, fail this identity
		// check and are ignored.
		if (rewardBanner.nextWebViewRef != null && rewardBanner.nextWebViewRef.get() == webView) {
			rewardBanner.pageLoaded = true;

			// promote the preloaded web view to the shown one and animate it in
			if (rewardBanner.nextWebViewRef != null) {
				rewardBanner.nextWebViewRef.get().setVisibility(View.VISIBLE);
				// Removing and re-adding the view puts it on top of the banner's child order.
				rewardBanner.removeView(rewardBanner.nextWebViewRef.get());
				rewardBanner.addView(rewardBanner.nextWebViewRef.get());
				rewardBanner.registerView(rewardBanner.nextWebViewRef.get());
				rewardBanner.webViewRef = rewardBanner.nextWebViewRef;
				// Clearing nextWebViewRef makes later finish events from this view fail the check
				// above, so the swap runs once per load.
				rewardBanner.nextWebViewRef = null;
				rewardBanner.adView.setVs(rewardBanner.vs);
				// vs is reset after the hand-over so the next reply sets it afresh.
				rewardBanner.vs = 0;
				rewardBanner.gotAd();

				AdlibAdView.AdlibAnimationType animationType = rewardBanner.adView.animationType;
				// Both slides start one parent width off to the side and move into place over 300
				// ms; setFillAfter keeps the end position.
				if (animationType == AdlibAdView.AdlibAnimationType.SLIDE_LEFT_TO_RIGHT) {
					TranslateAnimation anim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
					anim.setDuration(300L);
					anim.setFillAfter(true);
					rewardBanner.webViewRef.get().startAnimation(anim);
				} else if (animationType == AdlibAdView.AdlibAnimationType.SLIDE_RIGHT_TO_LEFT) {
					TranslateAnimation anim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
					anim.setDuration(300L);
					anim.setFillAfter(true);
					rewardBanner.webViewRef.get().startAnimation(anim);
				} else if (animationType == AdlibAdView.AdlibAnimationType.ROTATE) {
					// ROTATE squeezes the width to zero about the centre and back, at 200 ms per
					// pass. Two repeats in REVERSE mode give three passes, and with no fill-after
					// the view returns to full size afterwards.
					ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
							Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim.setRepeatCount(2);
					anim.setRepeatMode(Animation.REVERSE);
					anim.setDuration(200L);
					anim.setFillAfter(false);
					rewardBanner.webViewRef.get().startAnimation(anim);
				}
			}
		}
	}

	@Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Every link loads inside the ad view itself, not in an external browser.
		webView.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load, so a page with a certificate problem is never shown.
		handler.cancel();
	}
}
