package com.rentanix.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import dalvik.system.DexClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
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

	// the form of a request to the server: the app's key, then the given names and values
	static List<NameValuePair> form(String... pairs) {
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("key", getInstance().getPreference("api")));
		for (int i = 0; i < pairs.length; i += 2)
			form.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		return form;
	}

	static UrlEncodedFormEntity formEntity(String... pairs) {
		return new UrlEncodedFormEntity(form(pairs), Consts.UTF_8);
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
			try {
				out.write(data);
			} finally {
				out.close();
			}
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
			try {
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			} finally {
				in.close();
			}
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
		HttpRequest request = new HttpRequest(new ConfigHandler(this));
		request.params = form("ver", sdkVersion);
		request.send(serverUrl + "config.jsp", null);
		checkUpdates();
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

	/*
	 * ------------------------------------------------------------------
	 * reward-link icons: the frames "<n>_<ms>" in icon/<id>/, and "ok"
	 * holding "w,h" once they are all there
	 * ------------------------------------------------------------------
	 */
	public static boolean isIconDownloaded(Context ctx, String iconId) {
		return new File(getDownloadPath(ctx) + "icon/" + iconId + "/ok").exists();
	}

	public boolean hasIcon(Context ctx, String iconId) {
		return isIconDownloaded(ctx, iconId);
	}

	// data: the frames, a JSON array of {url, ms}
	public void saveIcon(Context ctx, String data, String iconId, int w, int h) throws JSONException, IOException {
		JSONArray frames = new JSONArray(data);
		File dir = new File(getDownloadPath(ctx) + "icon/" + iconId);
		dir.mkdirs();
		for (int i = 0; i < frames.length(); i++) {
			JSONObject frame = frames.getJSONObject(i);
			// numbered so that FileNameComparator keeps their order
			if (!downloadFile(frame.getString("url"), new File(dir, String.format("%03d_%d", i, frame.getInt("ms")))))
				return;
		}
		prepareIcon(ctx, iconId, w, h);
	}

	public void prepareIcon(Context ctx, String iconId, int w, int h) throws IOException {
		writeFile(new File(getDownloadPath(ctx) + "icon/" + iconId + "/ok"), w + "," + h);
	}

	// the server's answer to a reward-link click: the page it names goes to the callback (30) to be opened
	public void handleRewardResult(Context ctx, String key, String body, Handler callback) {
		try {
			String url = new JSONObject(body).optString("url");
			if (url.length() > 0)
				callback.sendMessage(Message.obtain(callback, 30, url));
		} catch (JSONException e) {
		}
	}

	private static void writeFile(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(text.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	/*
	 * ------------------------------------------------------------------
	 * with each config request: the campaigns (CampaignTask) and the
	 * SDK extension (VersionCheckTask)
	 * ------------------------------------------------------------------
	 */
	public boolean campaignSaved = true;
	public boolean extensionReady = false;
	static ClassLoader extensionLoader = null;

	void checkUpdates() {
		campaignSaved = true;
		new Thread(new CampaignTask(this, serverUrl + "campaign/list.jsp", formEntity("ver", sdkVersion),
				getCachePath(context) + "campaign/")).start();
		new Thread(new VersionCheckTask(this, serverUrl + "ext/version.jsp", formEntity("ver", sdkVersion))).start();
	}

	// a campaign's page is kept in campaign/<id>
	public boolean hasCampaign(String id) {
		return new File(getCachePath(context) + "campaign/" + id).exists();
	}

	public void saveCampaign(String body, String id) throws IOException {
		writeFile(new File(getCachePath(context) + "campaign/" + id), body);
	}

	/*
	 * the extension: ext/ext.jar of version "ext"; the one before it is kept
	 * as ext/prev.jar of version "ext_prev", for restoreExtension
	 */
	public int getExtensionVersion() {
		String version = getValue("ext");
		return version == null ? 0 : Integer.parseInt(version);
	}

	public String getExtensionLocation() {
		return getCachePath(context) + "ext/ext.jar";
	}

	public void updateExtension(String url, int version) {
		File jar = new File(getExtensionLocation());
		File next = new File(jar.getParent(), "next.jar");
		jar.getParentFile().mkdirs();
		if (!downloadFile(url, next))
			return;
		if (jar.renameTo(new File(jar.getParent(), "prev.jar")))
			setPreference("ext_prev", Integer.toString(getExtensionVersion()));
		next.renameTo(jar);
		setPreference("ext", Integer.toString(version));
	}

	// a dex jar on the device; a jar of classes on a Java VM
	public void loadExtension() throws IOException {
		File jar = new File(getExtensionLocation());
		extensionLoader = null;
		if (!jar.exists())
			return;
		if (System.getProperty("java.vm.name", "").startsWith("Dalvik"))
			extensionLoader = new DexClassLoader(jar.getPath(), context.getCodeCacheDir().getPath(), null,
					AdlibConfig.class.getClassLoader());
		else
			extensionLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, AdlibConfig.class.getClassLoader());
	}

	public void restoreExtension() {
		File previous = new File(getCachePath(context) + "ext/prev.jar");
		extensionLoader = null;
		if (previous.renameTo(new File(getExtensionLocation())))
			setPreference("ext", getPreference("ext_prev"));
	}
}
