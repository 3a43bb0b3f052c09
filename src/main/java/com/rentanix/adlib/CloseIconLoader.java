/*
 * Downloads a close-button image into the pop_button folder under the base path and tells the
 * handler 10 on success, or 20 when downloadFile returns false or throws.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;

import java.io.File;

final class CloseIconLoader implements Runnable {
	private final Handler handler;
	private final Context context;
	private final int type;
	final AdlibConfig config;

	CloseIconLoader(AdlibConfig config, Context context, int type, Handler handler) {
		this.config = config;
		this.context = context;
		this.type = type;
		this.handler = handler;
	}

	public final void run() {

		String url;
		String fname;
		String fileroot = config.getBasePath(context)+"pop_button/";
		File file = new File(fileroot);
		// Creates the folder before the download so the file can be written there; the result is
		// ignored, so an existing folder is fine.
		file.mkdirs();

		// type 22 uses the black close button, everything else the white one
		if (type == 22) {
			fname = "close_bk.png";
		} else {
			fname = "close_wh.png";
		}

		url = AdlibConfig.resourceUrl+fname;
		try {
			file = new File(fileroot+fname);
			if(!config.downloadFile(url, file))
				throw new Exception();
			handler.sendEmptyMessage(10);
		} catch (Exception e) {
			handler.sendEmptyMessage(20);
		}

	}
}
