/*
 * Asks the server for the current extension version and compares it with
 * config.getExtensionVersion. A different version calls updateExtension with the reply's url and
 * ends. A match loads the extension, sets ext_located on com.rentanix.ormma.ExtJar through
 * extensionLoader and marks extensionReady. Any failure while extensionReady is still false calls
 * restoreExtension.
 */
package com.rentanix.adlib;

import java.lang.reflect.Field;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

final class VersionCheckTask implements Runnable {
	private final String url;
	private final UrlEncodedFormEntity entity;
	final AdlibConfig config;
	VersionCheckTask(AdlibConfig config,String url, UrlEncodedFormEntity entity) {
		this.config = config;
		this.url = url;
		this.entity = entity;
	}

	public final void run() {

		try {
			String responseBody = HttpRequest.post(this.url,this.entity);
			if (responseBody == null)
				throw new Exception();

			try {
				JSONObject reader = new JSONObject(responseBody);
				int ver = reader.getInt("ver");
				boolean needToUpdate = config.getExtensionVersion() == ver ? false : true;
				if (needToUpdate == true) {
					String url = reader.getString("url");
					config.updateExtension(url,ver);
					return;
				}
				config.loadExtension();
				// A null loader ends the task with extensionReady left as it was and no restore.
				if (AdlibConfig.extensionLoader == null)
					return;

				// hand the extension its location through a static field
				try {
					Class<?> c = AdlibConfig.extensionLoader.loadClass("com.rentanix.ormma.ExtJar");
					Field fds = c.getField("ext_located");
					// The Field object is passed as the receiver, which Java ignores for a static
					// field; if the field were not static this would throw and lead to
					// restoreExtension.
					fds.set(fds, config.getExtensionLocation());
					config.extensionReady = true;
				} catch (Exception e) {
					if (!config.extensionReady)
						config.restoreExtension();
				}
			} catch (Exception e) {
				if (!config.extensionReady)
					config.restoreExtension();
			}
		} catch (Exception ex) {
			if (!config.extensionReady)
				config.restoreExtension();
		}
	}
}
