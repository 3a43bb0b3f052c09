package com.rentanix.adlib;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * ------------------------------------------------------------------
 * settings of the SDK: the ad server, the bound platforms, the
 * preferences "adlibr", the data directory and the config the
 * server sends (the schedule of platforms and the house template)
 * ------------------------------------------------------------------
 */
public final class AdlibConfig {
	public static final String sdkVersion = "1.0";
	public static boolean logEnabled = false;

	// the ad server: every endpoint is built from this one address
	static String serverUrl;
	static String resourceUrl;
	static String campaignInfoUrl;

	static {
		setServerUrl("http://ads.example/");
	}

	private static AdlibConfig instance = null;

	public Context context;

	// platform name -> class of its sub-view (bindPlatform)
	final HashMap<String, String> platforms = new HashMap<String, String>();

	// from the server's config: platforms shown in turn, seconds each, house template
	final List<String> schedule = new ArrayList<String>();
	int interval = 30;
	String template = "";

	final ExpiryHandler expiryHandler = new ExpiryHandler(this);

	public static synchronized AdlibConfig getInstance() {
		if (instance == null)
			instance = new AdlibConfig();
		return instance;
	}

	/** Base URL of the ad server, ending in "/". */
	public static void setServerUrl(String url) {
		serverUrl = url;
		resourceUrl = url + "resource/";
		campaignInfoUrl = url + "campaign/info.jsp";
	}

	public void bindPlatform(String name, String className) {
		platforms.put(name, className);
	}

	public void setAdlibKey(String key) {
		setPreference("api", key);
	}

	/*
	 * ------------------------------------------------------------------
	 * preferences: one file "adlibr", one name for each value
	 * ------------------------------------------------------------------
	 */
	private SharedPreferences preferences() {
		return context.getSharedPreferences("adlibr", Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		return preferences().getString(key, null);
	}

	public String getPreference(String key) {
		return preferences().getString(key, "");
	}

	public void setPreference(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}

	/*
	 * ------------------------------------------------------------------
	 * files: one data directory
	 * ------------------------------------------------------------------
	 */
	public static String getCachePath(Context ctx) {
		return ctx.getFilesDir().getAbsolutePath() + "/adlib/";
	}

	public String getBasePath(Context ctx) {
		return getCachePath(ctx);
	}

	public static String getDownloadPath(Context ctx) {
		return getCachePath(ctx);
	}

	public String getTemplatePath() {
		return getCachePath(context) + "template/";
	}

	public boolean downloadFile(String url, File file) {
		byte[] data = HttpRequest.get(url);
		if (data == null)
			return false;
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public String readFile(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/*
	 * ------------------------------------------------------------------
	 * config: kept under "config", requested again when older than an
	 * hour (ExpiryHandler); the time of the last request is kept under "time"
	 * ------------------------------------------------------------------
	 */
	public void loadConfig() {
		String json = getValue("config");
		if (json != null)
			readConfig(json);
		expiryHandler.sendEmptyMessage(0);
	}

	public void refreshConfig() {
		setPreference("time", Long.toString(new Date().getTime()));
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("key", getPreference("api")));
		form.add(new BasicNameValuePair("ver", sdkVersion));
		HttpRequest request = new HttpRequest(new ConfigHandler(this));
		request.params = form;
		request.send(serverUrl + "config.jsp", null);
	}

	public long getLastRequestTime() {
		String time = getValue("time");
		return time == null ? 0 : Long.parseLong(time);
	}

	public void applyConfig(String json) {
		if (readConfig(json))
			setPreference("config", json);
	}

	private boolean readConfig(String json) {
		try {
			JSONObject reader = new JSONObject(json);
			JSONArray ads = reader.getJSONArray("ads");
			schedule.clear();
			for (int i = 0; i < ads.length(); i++)
				schedule.add(ads.getString(i));
			interval = reader.optInt("sec", 30);
			template = reader.optString("tpl");
			// the house template is fetched once; TemplateDownloader fills "ok" when all parts arrived
			if (template.length() > 0 && new File(getTemplatePath() + template + "/ok").length() == 0)
				new HttpRequest(new DownloadHandler(this, template)).send(serverUrl + "template.jsp?name=" + template, null);
			if (versionListener != null && reader.has("ver"))
				versionListener.gotCurrentVersion(reader.getString("ver"));
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	// forget the loaded config and pending checks (ReportManager.detach, when the app leaves)
	public void clear() {
		expiryHandler.removeCallbacksAndMessages(null);
		schedule.clear();
	}

	static final class AdConfigSession {
	}

	// the app's listener for the current version the config reports (AdlibManager.setVersionCheckingListner)
	AdlibManager.AdlibVersionCheckingListener versionListener;

	// the interstitial's view, handed from AdlibDialogActivity to AdlibInterstitialActivity
	public AdlibPreInterstitialView preInterstitialView;
}
