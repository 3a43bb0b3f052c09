/*
 * Handles GaidFetchTask's what-100 message and sets the report manager's udid. A non-empty
 * advertising ID is saved under "gaid" in the "adlibr" preferences and used as udid. A null or
 * empty one falls back to DeviceIds.openUdid, which is initialized first if needed.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

final class GaidHandler extends Handler {
	final ReportManager owner;

	GaidHandler(ReportManager reportManager) {
		super();
		owner = reportManager;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			switch (msg.what) {
				case 100:
						String gaid = (String) msg.obj;

						if ((gaid != null) && (!gaid.equals(""))) {
							SharedPreferences pref = owner.appContext.getSharedPreferences("adlibr", Context.MODE_PRIVATE);
							SharedPreferences.Editor e = pref.edit();
							e.putString("gaid", gaid);
							// commit writes synchronously before udid is assigned.
							e.commit();
							owner.udid = gaid;
						} else {
							DeviceIds.initOpenUdid(owner.appContext);
							owner.udid = DeviceIds.openUdid;
						}
				default:
			}
		} catch (Exception e) {
		}
	}
}
