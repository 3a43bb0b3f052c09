package com.rentanix.adlib;

import android.webkit.WebChromeClient;

/*
 * ------------------------------------------------------------------
 * the pop-up's chrome: the platform's alerts and dialogs for its pages
 * ------------------------------------------------------------------
 */
final class PopChromeClient extends WebChromeClient {
	final AdlibPopView popView;

	PopChromeClient(AdlibPopView view) {
		popView = view;
	}
}
