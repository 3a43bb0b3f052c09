/*
 * Stand-in for the adlib ad server (com.rentanix.adlib talks to it): a small HTTP server on
 * 127.0.0.1 at a free port, started with start() and reached through
 * AdlibConfig.setServerUrl(url()). It serves the config with the platform schedule
 * (config.jsp), the house-banner template list and its parts (template.jsp, template/<name>/<part>),
 * any file put() on it, and takes reports (report3.jsp, gzipped JSON). Every request is
 * recorded (path, query and form parameters, body un-gzipped) for requests(path).
 * It also serves the pop-up and interstitial ads (pop.jsp, interstitial.jsp: the page to show,
 * under ad/), the pop-up's close images (resource/close_bk.png, close_wh.png) and the app's
 * current version in the config, and the reward banner, the reward links, the campaigns and
 * the SDK extension (smartad/, campaign/, ext/: see respondRewards).
 */
package com.rentanix.adlib.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public final class AdServer {

	/** One request as the server received it. */
	public static final class Request {
		public final String path;
		public final Map<String, String> params;
		public final String body;

		Request(String path, Map<String, String> params, String body) {
			this.path = path;
			this.params = params;
			this.body = body;
		}
	}

	private final HttpServer server;
	private final Map<String, byte[]> files = new TreeMap<>();
	private final List<Request> requests = new ArrayList<>();
	private String[] schedule = { "ADLIB" };
	private int seconds = 30;
	private String version = "1.0";
	private boolean filled = true;

	private AdServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		putTemplate("house", "m.html", "<html><body style=\"margin:0\"><a href=\"#APPID#\">"
				+ "<img src=\"#i1.svg#\" width=\"100%\"/></a></body></html>");
		putTemplate("house", "i1.svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"320\" height=\"50\">"
				+ "<rect width=\"320\" height=\"50\" fill=\"#2a7\"/><text x=\"10\" y=\"32\">Health Pedometer</text></svg>");
		String landing = url() + "ad/landing.html";
		put("ad/pop.html", utf8("<html><body onload=\"gotoAds.onReady()\"><a href=\"javascript:gotoAds.www('" + landing
				+ "')\">Walk more, win more</a> <a href=\"javascript:gotoAds.close()\">x</a></body></html>"));
		put("ad/interstitial.html", utf8("<html><body><a href=\"javascript:gotoAds.go2('','" + landing
				+ "','www')\">Walk more, win more</a></body></html>"));
		put("ad/landing.html", utf8("<html><body>Health Pedometer: walk more, win more.</body></html>"));
		put("resource/close_bk.png", closeImage(Color.BLACK));
		put("resource/close_wh.png", closeImage(Color.WHITE));
	}

	/** The app's current version, which the config reports. */
	public synchronized void setVersion(String version) {
		this.version = version;
	}

	/** Whether pop.jsp and interstitial.jsp have an ad to give (res "1") or not (res "0"). */
	public synchronized void setFilled(boolean filled) {
		this.filled = filled;
	}

	/** Starts a server on 127.0.0.1 at a free port. */
	public static AdServer start() throws IOException {
		AdServer adServer = new AdServer();
		adServer.server.start();
		return adServer;
	}

	/** Base URL, ending in "/". */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** The config's schedule: the platforms shown in turn, each for the given seconds. */
	public synchronized void setSchedule(int seconds, String... platforms) {
		this.seconds = seconds;
		this.schedule = platforms;
	}

	/** Adds a part to a house-banner template; "m.html" is its page. */
	public synchronized void putTemplate(String name, String part, String content) {
		files.put("template/" + name + "/" + part, content.getBytes(StandardCharsets.UTF_8));
	}

	/** Serves the given bytes at the path (relative to url()). */
	public synchronized void put(String path, byte[] content) {
		files.put(path, content);
	}

	/** Requests received at the path, oldest first. */
	public synchronized List<Request> requests(String path) {
		List<Request> found = new ArrayList<>();
		for (Request request : requests)
			if (request.path.equals(path))
				found.add(request);
		return found;
	}

	private synchronized byte[] respond(String path, Map<String, String> params) {
		switch (path) {
		case "config.jsp":
			StringBuilder ads = new StringBuilder();
			for (String platform : schedule)
				ads.append(ads.length() == 0 ? "\"" : ",\"").append(platform).append('"');
			return utf8("{\"sec\":" + seconds + ",\"ads\":[" + ads + "],\"tpl\":\"house\",\"ver\":\"" + version + "\"}");
		case "template.jsp":
			String prefix = "template/" + params.get("name") + "/";
			StringBuilder list = new StringBuilder();
			for (String file : files.keySet())
				if (file.startsWith(prefix))
					list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(file.substring(prefix.length()))
							.append("\",\"url\":\"").append(url()).append(file).append("\"}");
			return utf8("[" + list + "]");
		case "pop.jsp":
		case "interstitial.jsp":
			if (!filled)
				return utf8("{\"res\":\"0\"}");
			return utf8("{\"res\":\"1\",\"banner\":\"" + url() + "ad/" + path.replace(".jsp", ".html")
					+ "\",\"width\":300,\"height\":250,\"sec\":30}");
		case "report3.jsp":
			return utf8("Y");
		default:
			return files.containsKey(path) ? files.get(path) : respondRewards(path, params);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		byte[] in = exchange.getRequestBody().readAllBytes();
		if (in.length > 1 && (in[0] & 0xff) == 0x1f && (in[1] & 0xff) == 0x8b)
			in = new GZIPInputStream(new ByteArrayInputStream(in)).readAllBytes();
		String body = new String(in, StandardCharsets.UTF_8);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded"))
			params.putAll(parse(body));
		byte[] out;
		synchronized (this) {
			requests.add(new Request(path, params, body));
			out = respond(path, params);
		}
		if (out == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
		if (accept != null && accept.contains("gzip")) {
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			try (OutputStream gzip = new GZIPOutputStream(packed)) {
				gzip.write(out);
			}
			out = packed.toByteArray();
			exchange.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	private static Map<String, String> parse(String encoded) {
		Map<String, String> map = new HashMap<>();
		if (encoded != null && !encoded.isEmpty())
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return map;
	}

	// a cross on a clear ground, as a PNG
	private static byte[] closeImage(Color color) throws IOException {
		BufferedImage image = new BufferedImage(31, 31, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.setStroke(new BasicStroke(3));
		g.drawLine(8, 8, 22, 22);
		g.drawLine(22, 8, 8, 22);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static byte[] utf8(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/*
	 * The reward banner (smartad/reward.jsp names the page to show), the reward links
	 * (smartad/rlink/: icon.jsp and param.jsp describe a link's icon, clk2.jsp answers a click
	 * with its landing page), the campaigns (campaign/list.jsp, info.jsp, page.jsp) and the SDK
	 * extension (ext/version.jsp names the jar of the version offered).
	 */
	private String rewardPage = null;
	private int rewardSeconds = 0;
	private int impressions = 0;
	private final Map<String, String[]> links = new HashMap<>(); // key -> icon id, landing, w, h, frames
	private final List<String> campaigns = new ArrayList<>();
	private final Map<String, String> campaignPages = new HashMap<>();
	private int extension = 0;

	/** reward.jsp answers with this page, to be shown for the given seconds; null: no reward banner. */
	public synchronized void setRewardBanner(String html, int seconds) {
		rewardPage = html;
		rewardSeconds = seconds;
		if (html != null)
			files.put("reward/banner.html", utf8(html));
	}

	/** A reward link: its icon of w x h animates through one square per frame, each shown the given ms; a click lands on landing. */
	public synchronized void putRewardLink(String key, String landing, int w, int h, int... frameMs) throws IOException {
		String icon = "icon" + (links.size() + 1);
		StringBuilder frames = new StringBuilder();
		for (int i = 0; i < frameMs.length; i++) {
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.getHSBColor(i / (float) frameMs.length, 1, 1));
			g.fillRect(0, 0, w, h);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			files.put("rlink/" + icon + "/" + i + ".png", png.toByteArray());
			frames.append(i == 0 ? "" : ",").append("{\\\"url\\\":\\\"").append(url()).append("rlink/").append(icon)
					.append('/').append(i).append(".png\\\",\\\"ms\\\":").append(frameMs[i]).append('}');
		}
		links.put(key, new String[] { icon, landing, Integer.toString(w), Integer.toString(h), "[" + frames + "]" });
	}

	/** The campaigns list.jsp names; a campaign's page is served once put. */
	public synchronized void setCampaigns(String... ids) {
		campaigns.clear();
		campaigns.addAll(List.of(ids));
	}

	public synchronized void putCampaign(String id, String page) {
		campaignPages.put(id, page);
	}

	/** Offers the extension of this version: a loadable one holds the class com.rentanix.ormma.ExtJar, the other no classes. */
	public synchronized void putExtension(int version, boolean loadable) throws IOException {
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		try (JarOutputStream out = new JarOutputStream(jar)) {
			if (loadable) {
				// the class file of: public class ExtJar { public static String ext_located; }
				out.putNextEntry(new JarEntry("com/rentanix/ormma/ExtJar.class"));
				DataOutputStream c = new DataOutputStream(out);
				c.writeInt(0xCAFEBABE);
				c.writeInt(52); // Java 8
				c.writeShort(7); // constants 1-6
				c.writeByte(7); // 1: this class
				c.writeShort(2);
				c.writeByte(1);
				c.writeUTF("com/rentanix/ormma/ExtJar");
				c.writeByte(7); // 3: super class
				c.writeShort(4);
				c.writeByte(1);
				c.writeUTF("java/lang/Object");
				c.writeByte(1); // 5, 6: the field
				c.writeUTF("ext_located");
				c.writeByte(1);
				c.writeUTF("Ljava/lang/String;");
				c.writeShort(0x21); // public
				c.writeShort(1);
				c.writeShort(3);
				c.writeShort(0); // no interfaces
				c.writeShort(1); // one field: public static
				c.writeShort(0x09);
				c.writeShort(5);
				c.writeShort(6);
				c.writeShort(0);
				c.writeShort(0); // no methods, no attributes
				c.writeShort(0);
				c.flush();
			} else {
				out.putNextEntry(new JarEntry("README"));
				out.write(utf8("no classes"));
			}
		}
		files.put("ext/" + version + ".jar", jar.toByteArray());
		extension = version;
	}

	private byte[] respondRewards(String path, Map<String, String> params) {
		String[] link = links.get(params.get("link"));
		switch (path) {
		case "smartad/reward.jsp":
			if (rewardPage == null)
				return utf8("{\"res\":\"-1\",\"rp2\":0}");
			return utf8("{\"res\":\"1\",\"rp2\":0,\"vs\":" + rewardSeconds + ",\"mraid\":0,\"url\":\"" + url()
					+ "reward/banner.html\",\"param\":\"imp=" + ++impressions + "\"}");
		case "smartad/rlink/icon.jsp":
			if (link == null)
				return null;
			return utf8("{\"icon\":\"" + link[0] + "\",\"on\":\"Y\",\"param\":\"link=" + params.get("link") + "\",\"w\":"
					+ link[2] + ",\"h\":" + link[3] + ",\"data\":\"" + link[4] + "\"}");
		case "smartad/rlink/param.jsp":
			return link == null ? null : utf8("{\"param\":\"link=" + params.get("link") + "\"}");
		case "smartad/rlink/clk2.jsp":
			link = links.get(parse(params.get("param")).get("link"));
			return link == null ? null : utf8("{\"ty\":\"www3\",\"landing\":\"" + link[1] + "\"}");
		case "campaign/list.jsp":
			StringBuilder ids = new StringBuilder();
			for (String id : campaigns)
				ids.append(ids.length() == 0 ? "\"" : ",\"").append(id).append('"');
			return utf8("[" + ids + "]");
		case "campaign/info.jsp":
			return campaigns.contains(params.get("id"))
					? utf8("{\"id\":\"" + params.get("id") + "\",\"url\":\"" + url() + "campaign/page.jsp\"}") : null;
		case "campaign/page.jsp":
			String page = campaignPages.get(params.get("id"));
			return page == null ? null : utf8(page);
		case "ext/version.jsp":
			return extension == 0 ? null
					: utf8("{\"ver\":" + extension + ",\"url\":\"" + url() + "ext/" + extension + ".jar\"}");
		default:
			return null;
		}
	}
}
