/*
 * Posts the request and sends the reply's "param" string to the handler as message 10, or an empty
 * string when that field is missing. A null body or invalid JSON sends no message at all.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

final class ParamTask implements Runnable {
	private final String url;
	private final UrlEncodedFormEntity entity;
	private final Handler handler;

	final AdlibConfig config;
	
	ParamTask(AdlibConfig config,String url, UrlEncodedFormEntity entity, Handler handler) {
		this.config = config;
		this.url = url;
		this.entity = entity;
		this.handler = handler;
	}

	public final void run() {
		try {
			String responseBody = HttpRequest.post(this.url,this.entity);
			if (responseBody != null) {
				JSONObject reader = new JSONObject(responseBody);
				String param = "";
				try {
					param = reader.getString("param");
				}catch (Exception e ) {}

				Message msg = Message.obtain(this.handler,10, param);
				this.handler.sendMessage(msg);
			}

		} catch (Exception localException) {
		}

	}
}
