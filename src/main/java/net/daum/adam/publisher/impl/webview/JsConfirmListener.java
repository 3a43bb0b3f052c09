/*
 * OK-button handler for the alert dialog built by AdChromeClient. A click confirms the JavaScript
 * alert's result, which lets the waiting page script continue.
 */
package net.daum.adam.publisher.impl.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
	final AdChromeClient adChromeClient;
	final JsResult result;

	JsConfirmListener( AdChromeClient adChromeClient, JsResult result ) {
		this.adChromeClient = adChromeClient;
		this.result = result;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		result.confirm();
	}
}
