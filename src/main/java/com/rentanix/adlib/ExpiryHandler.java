/*
 * On any message, calls config.refreshConfig once more than one hour (3,600,000 ms) has passed
 * since the last recorded request time.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

final class ExpiryHandler extends Handler {
	final AdlibConfig config;

	ExpiryHandler(AdlibConfig config) {
		this.config = config;

	}

	public final void handleMessage(Message msg) {

		Date date = new Date();
		long diff = date.getTime() - config.getLastRequestTime();
		long expiry = 3600 * 1000;
		if (diff > expiry)
			config.refreshConfig();
	}
}
