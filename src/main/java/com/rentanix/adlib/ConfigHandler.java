package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class ConfigHandler extends Handler {
	final AdlibConfig config;

	ConfigHandler(AdlibConfig paramAdlibConfig) {
		this.config = paramAdlibConfig;
		
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 2:
			String jsonText = (String) paramMessage.obj;
			config.applyConfig(jsonText);
			break;
		}
	}
}
