/*
 * Posts a click to the server's clk2.jsp endpoint and reports to the handler: message 10 carries
 * the raw body for any reply whose "ty" is not "www3", message 30 carries the "landing" string for
 * "www3" replies, and message 20 signals a null body, invalid JSON or a missing landing field.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

final class ClickTask implements Runnable {
	private final UrlEncodedFormEntity entity;
	private final Handler handler;
	final AdlibConfig config;

	ClickTask(AdlibConfig config,UrlEncodedFormEntity entity, Handler handler) {
		this.config = config;
		this.entity = entity;
		this.handler = handler;
	}

	public final void run() {
		JSONObject reader;
		try {
			String responseBody = HttpRequest.post(AdlibConfig.serverUrl + "smartad/rlink/clk2.jsp",this.entity);

			if (responseBody == null)
				throw new Exception();

			reader = new JSONObject(responseBody);

			// A missing "ty" stays empty, which is not "www3", so such replies go out as message
			// 10.
			String ty = "";

			try {
				ty = reader.getString("ty");
			}catch (Exception e ) {}

			if (!ty.equals("www3")) {
				Message msg = Message.obtain(this.handler,10, responseBody);
				this.handler.sendMessage(msg);
				return;
			}
		} catch (Exception e) {
			this.handler.sendEmptyMessage(20);
			return;
		}

		// "www3" responses carry a landing page, delivered as message 30
		String landing;
		try {
			landing = reader.getString("landing");
		} catch (Exception localException2) {
			this.handler.sendEmptyMessage(20);
			return;
		}
		try {
			Message msg = Message.obtain(this.handler,30, landing);
			this.handler.sendMessage(msg);
			return;
		} catch (Exception e) {
		}
		this.handler.sendEmptyMessage(20);
	}
}
