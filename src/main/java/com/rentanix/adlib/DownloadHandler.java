/*
 * On message 2, takes the JSON list in msg.obj, creates the folder named by name under the
 * template path, and starts a TemplateDownloader thread to fill it; other codes are ignored.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import java.io.File;

final class DownloadHandler extends Handler {
	private final String name;
	final AdlibConfig config;
	DownloadHandler(AdlibConfig config,String name) {
		this.config = config;
		this.name = name;
	}
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			String jsonText = (String) msg.obj;
			String targetDir = config.getTemplatePath()+this.name;
			targetDir += "/";
			new File(targetDir).mkdirs();
			TemplateDownloader downloader = new TemplateDownloader(config,jsonText, targetDir);
			new Thread(downloader).start();
			break;
		}
	}
}
