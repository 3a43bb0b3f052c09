package com.rentanix.adlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;

/*
 * ------------------------------------------------------------------
 * reward links: animated icons the ad server names by key. An icon
 * is shown over an activity (showIcon) or handed over as a view
 * (loadIcon); a click is posted to the server, which answers with
 * the page to open.
 * ------------------------------------------------------------------
 */
public final class AdlibRewardLink {
	private static AdlibRewardLink instance = null;

	final HashMap<String, AdlibRewardIcon> icons = new HashMap<String, AdlibRewardIcon>();
	final HashMap<String, String> params = new HashMap<String, String>();
	final List<IconEntry> iconEntries = new ArrayList<IconEntry>();

	public static synchronized AdlibRewardLink getInstance() {
		if (instance == null)
			instance = new AdlibRewardLink();
		return instance;
	}

	/** Shows the icon of the link over the activity, placed by align (Gravity) x and y dp in from that side. */
	public void showIcon(Activity activity, String key, int align, int x, int y) {
		AdlibConfig config = AdlibConfig.getInstance();
		new Thread(new IconTask(config, AdlibConfig.serverUrl + "smartad/rlink/icon.jsp", form(key, null), activity,
				new RewardIconHandler(this, key, activity, x, y, align))).start();
	}

	/** The icon of the link as a view: the callback gets 1 with the view, or -1. */
	public void loadIcon(Context ctx, String key, Handler callback) {
		AdlibConfig config = AdlibConfig.getInstance();
		new Thread(new IconLoadTask(config, AdlibConfig.serverUrl + "smartad/rlink/icon.jsp", form(key, null), callback,
				ctx, new RewardIconLoader(this, callback, ctx, key))).start();
	}

	/** Asks the server again for the link's parameters, sent with its clicks. */
	public void loadParam(final String key) {
		new Thread(new ParamTask(AdlibConfig.getInstance(), AdlibConfig.serverUrl + "smartad/rlink/param.jsp",
				form(key, null), new Handler() {
					@Override
					public void handleMessage(Message msg) {
						params.put(key, (String) msg.obj);
					}
				})).start();
	}

	// ClickTask answers 10 with the result (for the config) or 30 with a landing page (for the browser)
	void onIconClick(Context ctx, String key) {
		final Handler result = new RewardClickResultHandler(this, ctx, key, new BrowserLaunchHandler(this, ctx));
		final Handler landing = new BrowserLaunchHandler(this, ctx);
		new Thread(new ClickTask(AdlibConfig.getInstance(), form(key, params.get(key)), new Handler() {
			@Override
			public void handleMessage(Message msg) {
				result.handleMessage(msg);
				landing.handleMessage(msg);
			}
		})).start();
	}

	private static UrlEncodedFormEntity form(String key, String param) {
		return param == null ? AdlibConfig.formEntity("link", key) : AdlibConfig.formEntity("link", key, "param", param);
	}

	static String readFileText(String path) {
		return AdlibConfig.getInstance().readFile(path);
	}

	static int dpToPx(Context ctx, int dp) {
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	// an icon shown for a key
	static final class IconEntry {
		final ImageView view;
		final String key;

		IconEntry(AdlibRewardLink link, ImageView view, String key) {
			this.view = view;
			this.key = key;
		}
	}

	static final class AnimationStarter implements Runnable {
		private final AnimationDrawable animation;

		AnimationStarter(AdlibRewardLink link, AnimationDrawable animation) {
			this.animation = animation;
		}

		public void run() {
			animation.start();
		}
	}
}
