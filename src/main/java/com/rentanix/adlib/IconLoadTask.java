/*
 * Requests icon metadata, makes sure the icon exists locally, and reports to one of two handlers.
 * The reply must hold "icon", "w" and "h"; an absent icon is saved from its "data" frames, a
 * present one is prepared at that size. Only if hasIcon is true afterwards does successHandler get
 * message 10 with an object of icon, on and param; a null body, invalid JSON, a missing field or a
 * still-missing icon sends -1 to failHandler.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

final class IconLoadTask implements Runnable {
	private final String url;
	private final UrlEncodedFormEntity entity;
	private final Handler failHandler;
	private final Context context;
	private final Handler successHandler;
	final AdlibConfig config;

	IconLoadTask(AdlibConfig config,String url,
			UrlEncodedFormEntity entity,
			Handler failHandler, Context context,
			Handler successHandler) {
		this.config = config;
		this.url = url;
		this.entity = entity;
		this.failHandler = failHandler;
		this.context = context;
		this.successHandler = successHandler;
	}

	public final void run() {
		try {
			JSONObject reader;
			String iconId, on;
			String responseBody = HttpRequest.post(this.url,this.entity);

			if (responseBody == null) {
				this.failHandler.sendEmptyMessage(-1);
				return;
			}

			try {
				reader = new JSONObject(responseBody);
				iconId = reader.getString("icon");

				// Optional field: stays "N" when the reply has no "on".
				on = "N";
				try {
					on = reader.getString("on");
				} catch (Exception e) {
				}
			} catch (Exception e) {
				this.failHandler.sendEmptyMessage(-1);
				return;

			}
			String param = "";
			try {
				param = reader.getString("param");
			} catch (Exception e) {
			}
			// A missing or non-numeric w or h throws and reaches the outer catch, which sends -1.
			int w = reader.getInt("w");
			int h = reader.getInt("h");

			if (!config.hasIcon(this.context, iconId)) {
				String frames = reader.getString("data");
				config.saveIcon(this.context, frames, iconId, w, h);
			} else {
				config.prepareIcon(context, iconId, w, h);
			}

			if (!config.hasIcon(this.context, iconId)) {
				this.failHandler.sendEmptyMessage(-1);
				return;
			}

			JSONObject m = new JSONObject();
			m.put("icon", iconId);
			m.put("on", on);
			m.put("param", param);
			Message msg = Message.obtain(this.successHandler,10, m);
			this.successHandler.sendMessage(msg);

		} catch (Exception e) {
			this.failHandler.sendEmptyMessage(-1);
			return;
		}
	}
}
