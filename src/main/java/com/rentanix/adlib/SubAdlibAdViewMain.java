package com.rentanix.adlib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/*
 * ------------------------------------------------------------------
 * the house banner: the template the server sent, rendered by
 * TemplateDownloader into "ok", shown in a web view
 * ------------------------------------------------------------------
 */
public class SubAdlibAdViewMain extends FrameLayout {
	WeakReference<NonLeakingWebView> webViewRef;
	int retryCount = 0;
	final AdlibAdView adView;

	private final Runnable retryTask = new Runnable() {
		public void run() {
			queryAd();
		}
	};

	SubAdlibAdViewMain(Context context, AdlibAdView view) {
		super(context);
		adView = view;
		post(new MainRefreshTask(this));
	}

	// load the page hidden; MainWebViewClient shows it when loaded.
	// while the template is still on its way, try again each second
	final void queryAd() {
		AdlibConfig config = AdlibConfig.getInstance();
		String dir = config.getTemplatePath() + config.template + "/";
		String page = config.readFile(dir + "ok");
		if (page == null || page.length() == 0) {
			if (retryCount++ < 10)
				postDelayed(retryTask, 1000);
			else
				adView.failed();
			return;
		}
		NonLeakingWebView webView = new NonLeakingWebView(getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setOnTouchListener(new MainTouchListener(this));
		webView.setVisibility(View.INVISIBLE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webViewRef = new WeakReference<NonLeakingWebView>(webView);
		webView.loadDataWithBaseURL("file://" + dir, page, "text/html", "utf-8", null);
	}

	final void gotAd() {
		adView.gotAd();
	}
}
