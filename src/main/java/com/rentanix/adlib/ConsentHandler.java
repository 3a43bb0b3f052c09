package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class ConsentHandler extends Handler {
	final ReportManager owner;
	JSONObject report; // the report this reply is for

	ConsentHandler(ReportManager reportManager) {
		super();
		owner = reportManager;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
			case 2:
				String result = (String) msg.obj;
				if (!result.equals("Y") && report != null)
					owner.putBack(report);
				break;
			default:
		}
	}
}
