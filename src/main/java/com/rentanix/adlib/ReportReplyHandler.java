/*
 * Handles report replies for ReportManager. Only what 2 is inspected, and its obj is cast to a
 * String.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class ReportReplyHandler extends Handler {
	final ReportManager owner;

	ReportReplyHandler(ReportManager reportManager) {
		super();
		owner = reportManager;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
			case 2:
				String result = (String) msg.obj;
				result.equals("Y");
				break;
			default:
		}
	}
}
