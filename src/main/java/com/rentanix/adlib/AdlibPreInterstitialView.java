package com.rentanix.adlib;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/*
 * ------------------------------------------------------------------
 * an interstitial: the served page (sized in dp, or the whole screen
 * for 0) on a dimmed background, with a close button that tells the
 * handler (setHandler); the page may call "gotoAds" (API 17 and up)
 * ------------------------------------------------------------------
 */
public class AdlibPreInterstitialView extends FrameLayout {
	WeakReference<NonLeakingWebView> webViewRef;
	private Handler handler;

	public AdlibPreInterstitialView(Context context, String url, int width, int height) {
		super(context);
		setBackgroundColor(0x99000000);
		float density = getResources().getDisplayMetrics().density;
		NonLeakingWebView webView = new NonLeakingWebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PreInterstitialWebClient(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			webView.addJavascriptInterface(new AdlibAndroidBridge(context), "gotoAds");
		addView(webView, new LayoutParams(width > 0 ? (int) (width * density + 0.5F) : LayoutParams.MATCH_PARENT,
				height > 0 ? (int) (height * density + 0.5F) : LayoutParams.MATCH_PARENT, Gravity.CENTER));
		webViewRef = new WeakReference<NonLeakingWebView>(webView);
		Button closeButton = new Button(context);
		closeButton.setText("X");
		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (handler != null)
					handler.sendEmptyMessage(0);
			}
		});
		addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP
				| Gravity.RIGHT));
		webView.loadUrl(url);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
