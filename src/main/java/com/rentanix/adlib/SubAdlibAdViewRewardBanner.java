package com.rentanix.adlib;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/*
 * ------------------------------------------------------------------
 * the reward banner: a page the ad server names for this app, loaded
 * hidden and swapped in by RewardWebViewClient; its script opens the
 * landing pages through AndroidBridge (API 17 and up)
 * ------------------------------------------------------------------
 */
public class SubAdlibAdViewRewardBanner extends FrameLayout {
	static final long TIMEOUT = 10000;

	final AdlibAdView adView;
	WeakReference<NonLeakingWebView> webViewRef;
	WeakReference<NonLeakingWebView> nextWebViewRef;
	boolean requested = false;
	boolean pageLoaded = false;
	int vs = 0;
	String params = "";
	String ext = "";

	SubAdlibAdViewRewardBanner(Context context, AdlibAdView view) {
		super(context);
		adView = view;
		HttpRequest request = new HttpRequest(new RewardRequestHandler(this));
		request.params = AdlibConfig.form();
		request.send(AdlibConfig.serverUrl + "smartad/reward.jsp", null);
	}

	final void loadAdUrl(String url) {
		nextWebView().loadUrl(url);
	}

	final void loadAdSource(String src) {
		nextWebView().loadDataWithBaseURL(null, src, "text/html", "utf-8", null);
	}

	// a hidden web view for the page; it fails when not loaded in time
	private NonLeakingWebView nextWebView() {
		NonLeakingWebView webView = new NonLeakingWebView(getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RewardWebViewClient(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			webView.addJavascriptInterface(new AndroidBridge(this), "gotoAds");
		webView.setVisibility(View.INVISIBLE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		nextWebViewRef = new WeakReference<NonLeakingWebView>(webView);
		pageLoaded = false;
		postDelayed(new RewardTimeoutTask(this), TIMEOUT);
		return webView;
	}

	// the page now shown replaces the one before
	final void registerView(View view) {
		NonLeakingWebView shown = webViewRef == null ? null : webViewRef.get();
		if (shown != null && shown != view) {
			removeView(shown);
			shown.destroy();
		}
	}

	final void gotAd() {
		adView.gotAd();
	}

	final void failed() {
		adView.failed();
	}

	/*
	 * ------------------------------------------------------------------
	 * the page's script object "gotoAds": go(prefix) opens prefix+params,
	 * go2(prefix, url, type) tracks prefix+params and opens url
	 * ------------------------------------------------------------------
	 */
	public static final class AndroidBridge {
		final SubAdlibAdViewRewardBanner banner;
		private final Handler handler = new Handler();

		AndroidBridge(SubAdlibAdViewRewardBanner banner) {
			this.banner = banner;
		}

		@JavascriptInterface
		public void go(String prefix) {
			handler.post(new BridgeOpenUrlTask(this, prefix));
		}

		@JavascriptInterface
		public void go2(String prefix, String url, String type) {
			handler.post(new BridgeOpenTask(this, prefix, type, url));
		}
	}
}
