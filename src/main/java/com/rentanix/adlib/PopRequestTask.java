/*
 * Requests a pop-up ad and passes the parsed JSON object to responseHandler as message 10 only
 * when its "res" field is exactly "1". A null body, any other res, a missing res or invalid JSON
 * each log a failure when logging is on and send message 20, each guarded by a null check on the
 * handler.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

final class PopRequestTask implements Runnable {
	private final String url;
	private final UrlEncodedFormEntity entity;
	private final Handler responseHandler;
	final AdlibConfig config;


	PopRequestTask(AdlibConfig config,String url, UrlEncodedFormEntity entity, Handler responseHandler) {
		this.config = config;
		this.url = url;
		this.entity = entity;
		this.responseHandler = responseHandler;
	}

	public final void run() {
		try {
			if (AdlibConfig.logEnabled)
				Log.d("ADLIBr", "Request Adlib Pop.");

			String responseBody = HttpRequest.post(this.url,this.entity);

			if (responseBody == null) {
				if (AdlibConfig.logEnabled)
					Log.d("ADLIBr", "Failed Adlib Pop.");
				if (this.responseHandler != null)
					this.responseHandler.sendEmptyMessage(20);
				return;
			}

			JSONObject reader = null;

			try {
				reader = new JSONObject(responseBody);
				String res = reader.getString("res");
				if (!res.equals("1")) {
					if (AdlibConfig.logEnabled)
						Log.d("ADLIBr", "Failed Adlib Pop. - No Ads.");
					if (this.responseHandler != null)
						this.responseHandler.sendEmptyMessage(20);
					return;
				}
			} catch (Exception e) {
				if (AdlibConfig.logEnabled)
					Log.d("ADLIBr", "Failed Adlib Pop.");
				if (this.responseHandler != null)
					this.responseHandler.sendEmptyMessage(20);
				return;
			}

			// Reached only when res is "1"; the already parsed reader becomes the message object,
			// so the receiver does not parse the body again.
			Message m = Message.obtain(this.responseHandler,10, reader);

			this.responseHandler.sendMessage(m);

		} catch (Exception e) {
			if (AdlibConfig.logEnabled)
				Log.d("ADLIBr", "Failed Adlib Pop.");
			if (this.responseHandler != null)
				this.responseHandler.sendEmptyMessage(20);
		}

	}
}
