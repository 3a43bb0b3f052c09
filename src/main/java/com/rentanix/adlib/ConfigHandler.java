/*
 * Receives message 2 carrying a JSON string and passes it to config.applyConfig on the handler's
 * thread; other message codes are ignored.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class ConfigHandler extends Handler {
	final AdlibConfig config;

	ConfigHandler(AdlibConfig config) {
		this.config = config;
		
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			String jsonText = (String) msg.obj;
			config.applyConfig(jsonText);
			break;
		}
	}
}
