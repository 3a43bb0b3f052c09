package com.rentanix.adlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/*
 * ------------------------------------------------------------------
 * in-app browser for an ad's landing page (extra "url"): a bar with
 * close and menu buttons, a progress bar and the page; Back goes back
 * in the page's history, then closes. The page may call "gotoAds"
 * (API 17 and up).
 * ------------------------------------------------------------------
 */
public class AdlibWebBrowserActivity extends Activity {
	ProgressBar progressBar;
	View menuButton;
	String backUrl = "";
	WeakReference<AdlibNoZoomWebView> webViewRef;
	private AndroidBridge bridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		Button closeButton = new Button(this);
		closeButton.setText("X");
		closeButton.setOnClickListener(new CloseClickListener(this));
		bar.addView(closeButton);
		Button menu = new Button(this);
		menu.setText("...");
		menu.setOnClickListener(new ContextMenuClickListener(this));
		bar.addView(menu);
		menuButton = menu;
		registerForContextMenu(menuButton);
		layout.addView(bar);
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		layout.addView(progressBar);
		AdlibNoZoomWebView webView = new AdlibNoZoomWebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BrowserWebViewClient(this, this));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		bridge = new AndroidBridge(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			webView.addJavascriptInterface(bridge, "gotoAds");
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		webViewRef = new WeakReference<AdlibNoZoomWebView>(webView);
		setContentView(layout);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	final void goBack() {
		if (webViewRef.get() != null)
			webViewRef.get().goBack();
	}

	@Override
	public void onBackPressed() {
		new BackOrFinishRunnable(bridge).run();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "Reload");
		menu.add(0, 2, 0, "Open in browser");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdlibNoZoomWebView webView = webViewRef.get();
		if (webView == null)
			return false;
		if (item.getItemId() == 1)
			webView.reload();
		else
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl())));
			} catch (Exception e) {
			}
		return true;
	}

	@Override
	protected void onDestroy() {
		if (webViewRef.get() != null)
			webViewRef.get().destroy();
		super.onDestroy();
	}

	// the landing page's JavaScript object "gotoAds"
	public static class AndroidBridge {
		final AdlibWebBrowserActivity activity;
		private final Handler handler = new Handler(Looper.getMainLooper());

		AndroidBridge(AdlibWebBrowserActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void back() {
			handler.post(new BackOrFinishRunnable(this));
		}

		@JavascriptInterface
		public void close() {
			handler.post(new FinishRunnable(this));
		}

		@JavascriptInterface
		public void go(String url) {
			handler.post(new LoadUrlRunnable(this, url));
		}
	}
}
