/*
 * Runs the same request and save-or-prepare step as IconLoadTask but reports only success, as
 * message 10 with icon, on and param. A null body, invalid JSON, missing icon, w, h or data, or an
 * icon still absent after saving ends the task without any message.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

final class IconTask implements Runnable {
	private final String url;
	private final UrlEncodedFormEntity entity;
	private final Context context;
	private final Handler handler;
	final AdlibConfig config;

	IconTask(AdlibConfig config, String url, UrlEncodedFormEntity entity, Context context, Handler handler) {
		this.config = config;
		this.url = url;
		this.entity = entity;
		this.context = context;
		this.handler = handler;
	}

	public final void run() {
		try {
			String responseBody = HttpRequest.post(this.url,this.entity);
			if (responseBody == null)
				return;

			JSONObject reader = new JSONObject(responseBody);
			String iconId = reader.getString("icon");
			String on = "N";
			try {
				on = reader.getString("on");
			}catch (Exception e ) {}
			String param = "";
			try {
				param = reader.getString("param");
			}catch (Exception e ) {}
			int w = reader.getInt("w");
			int h = reader.getInt("h");

			if (!config.hasIcon(this.context, iconId)) {
				String frames = reader.getString("data");
				config.saveIcon(this.context, frames, iconId, w, h);
			} else {
				config.prepareIcon(context, iconId, w, h);
			}

			// Rechecked after saving or preparing; if the icon is still absent, the handler hears
			// nothing.
			if (config.hasIcon(this.context,iconId)) {
				JSONObject m = new JSONObject();
				m.put("icon", iconId);
				m.put("on", on);
				m.put("param", param);
				Message msg = Message.obtain(this.handler,10, m);
				this.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			return;
		}
	}
}
