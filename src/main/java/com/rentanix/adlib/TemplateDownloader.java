package com.rentanix.adlib;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

final class TemplateDownloader implements Runnable {
	private final String jsonText;
	private final String targetDir;
	private int count;
	final AdlibConfig config;

	TemplateDownloader(AdlibConfig config,String jsonText,String targetDir) {
		this.config = config;
		this.jsonText = jsonText;
		this.targetDir = targetDir;
		this.count = 0;
	}

	public final void run() {
		try {
			JSONArray arr = new JSONArray(jsonText);

			for(int i=0;i<arr.length();i++) {
				JSONObject jo = (JSONObject) arr.get(i);
				String id = (String) jo.get("id");
				String url = (String) jo.get("url");
				// A URL without a query gets "?" first, so "a/b" becomes "a/b?&ver=" plus the SDK
				// version, while "a?x=1" becomes "a?x=1&ver=" plus the version.
				if (url.indexOf("?")<0)
					url += "?";
				url +="&ver="+AdlibConfig.sdkVersion;
				try {
					File file = new File(targetDir+id);
					if(!config.downloadFile(url, file))
						throw new Exception();
					this.count++;
				} catch (Exception e) {
				}
			}

			// only when every part arrived: fill local file paths into the template
			if (this.count == arr.length()) {
				File f =  new File(targetDir+"ok");
				f.createNewFile();
				String m = config.readFile(targetDir+"m.html");

				File rf = new File(this.targetDir);
				File[] files = rf.listFiles(new TemplateFileFilter(this.config,"i"));
				for(int i=0;i<files.length;i++) {
					String filename = files[i].getAbsolutePath();
					m = m.replace("#"+files[i].getName()+"#", "file://"+filename);
				}
				String appId;
				// An empty "api" preference leaves #APPID# unchanged in the output.
				if(!(appId = config.getPreference("api")).equals(""))
					m = m.replace("#APPID#", appId);

				FileOutputStream fos = new FileOutputStream(f);
				fos.write(m.getBytes());
				fos.close();
			}

		} catch (Exception e) {
		}

	}
}
