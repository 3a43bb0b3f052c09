package com.rentanix.adlib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * ------------------------------------------------------------------
 * the SDK's entry for an activity: follows its lifecycle, loads the
 * config, reports through ReportManager, and fills the ads container
 * in turn with the platforms of the server's schedule
 * ------------------------------------------------------------------
 */
public class AdlibManager {
	public interface AdlibVersionCheckingListener {
		void gotCurrentVersion(String version);
	}

	private Activity activity;
	private AdlibAdViewContainer container;
	private AdlibAdView adView;
	private int next = 0;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable rotateTask = new Runnable() {
		public void run() {
			rotate();
		}
	};

	public AdlibManager() {
	}

	/*
	 * ------------------------------------------------------------------
	 * lifecycle
	 * ------------------------------------------------------------------
	 */
	public void onCreate(Activity activity) {
		this.activity = activity;
		AdlibConfig.getInstance().context = activity.getApplicationContext();
		ReportManager.getInstance(activity);
		// runs once the activity has bound its platforms and key
		handler.post(new ConfigLoadTask(CampaignStore.getInstance()));
	}

	public void onResume(Activity activity) {
		AdlibConfig.getInstance().expiryHandler.sendEmptyMessage(0);
		if (adView != null) {
			handler.removeCallbacks(rotateTask);
			handler.post(rotateTask);
		}
	}

	public void onPause() {
		handler.removeCallbacks(rotateTask);
	}

	public void onDestroy(Activity activity) {
		destroyAdsContainer();
		ReportManager.getInstance(activity).detach(activity);
	}

	/*
	 * ------------------------------------------------------------------
	 * banner container
	 * ------------------------------------------------------------------
	 */
	public void setAdsContainer(int id) {
		bindAdsContainer((AdlibAdViewContainer) activity.findViewById(id));
	}

	public void bindAdsContainer(AdlibAdViewContainer container) {
		destroyAdsContainer();
		this.container = container;
		adView = new AdlibAdView(activity);
		container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		handler.post(rotateTask);
	}

	public void destroyAdsContainer() {
		handler.removeCallbacks(rotateTask);
		if (container != null) {
			container.removeView(adView);
			container = null;
			adView = null;
		}
	}

	// show the next platform of the schedule for its seconds and count it for the report; without a config yet, look again in a second
	private void rotate() {
		AdlibConfig config = AdlibConfig.getInstance();
		List<String> schedule = config.schedule;
		for (int i = 0; i < schedule.size(); i++) {
			String platform = schedule.get(next++ % schedule.size());
			View view = createView(platform);
			if (view != null) {
				adView.show(view, platform);
				ReportManager reports = ReportManager.getInstance(activity);
				JSONObject stat = reports.dailyStat(reports.getDateKey(), platform);
				try {
					stat.put("pv", stat.getInt("pv") + 1);
					stat.put("req", stat.getInt("req") + 1);
				} catch (JSONException e) {
				}
				handler.postDelayed(rotateTask, config.interval * 1000L);
				return;
			}
		}
		handler.postDelayed(rotateTask, 1000);
	}

	// the house banner, or the class bound to the platform's name
	private View createView(String platform) {
		if (platform.equals("ADLIB"))
			return new SubAdlibAdViewMain(activity, adView);
		if (platform.equals("REWARD"))
			return new SubAdlibAdViewRewardBanner(activity, adView);
		String className = AdlibConfig.getInstance().platforms.get(platform);
		if (className == null)
			return null;
		try {
			return (View) Class.forName(className).getConstructor(Context.class).newInstance(activity);
		} catch (Exception e) {
			return null;
		}
	}

	/*
	 * ------------------------------------------------------------------
	 * pop-up banner: the close images, then the ad from the server
	 * (PopRequestTask), shown in an AdlibPopView over the activity; the
	 * served "sec" closes it (popTimer). One pop-up at a time.
	 * ------------------------------------------------------------------
	 */
	boolean popDismissed = true;
	Timer popTimer;
	int popShowAnimation = 0; // 11 fades in, anything else slides in (ReadyRunnable)
	private int popHideAnimation = 0;
	private int popFrameColor = 0xff333333;
	private int popCloseButtonStyle = 0; // 22 black, anything else white
	private Activity popActivity;
	private AdlibPopView popView;
	private int popWidth;
	private int popHeight;

	private final Handler popIconHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			new Thread(new PopRequestTask(AdlibConfig.getInstance(), AdlibConfig.serverUrl + "pop.jsp",
					AdlibConfig.formEntity("w", Integer.toString(popWidth), "h", Integer.toString(popHeight)), popHandler)).start();
		}
	};

	private final Handler popHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			if (msg.what != 10 || popDismissed) {
				popActivity = null;
				return;
			}
			JSONObject ad = (JSONObject) msg.obj;
			popView = new AdlibPopView(popActivity, popWidth, popHeight, ad.optString("banner"), 2, 0, popFrameColor,
					popCloseButtonStyle, popWidth, popHideAnimation, ad.optString("frame"), AdlibManager.this);
			popActivity.addContentView(popView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			if (ad.optInt("sec") > 0) {
				popTimer = new Timer(true);
				popTimer.schedule(new TimerTask() {
					public void run() {
						handler.post(new Runnable() {
							public void run() {
								hideAdlibPop();
							}
						});
					}
				}, ad.optInt("sec") * 1000L);
			}
		}
	};

	public void showAdlibPop(Activity activity, int width, int height) {
		if (popActivity != null)
			return;
		popActivity = activity;
		popWidth = width;
		popHeight = height;
		popDismissed = false;
		new Thread(new CloseIconLoader(AdlibConfig.getInstance(), activity, popCloseButtonStyle, popIconHandler))
				.start();
	}

	public void hideAdlibPop() {
		if (popView != null)
			popView.dismiss();
		else
			popDismissed = true;
	}

	// AdlibPopView has closed and released itself
	void onPopClosed() {
		if (popView != null && popView.getParent() != null)
			((ViewGroup) popView.getParent()).removeView(popView);
		popView = null;
		popActivity = null;
	}

	public void setAdlibPopFrameColor(int color) {
		popFrameColor = color;
	}

	public void setAdlibPopCloseButtonStyle(int style) {
		popCloseButtonStyle = style;
	}

	public void setAdlibPopAnimationType(int showType, int hideType) {
		popShowAnimation = showType;
		popHideAnimation = hideType;
	}

	/*
	 * ------------------------------------------------------------------
	 * interstitials: the ad from the server, shown by AdlibDialogActivity;
	 * the caller's handler hears -1 when none comes
	 * ------------------------------------------------------------------
	 */
	public void loadInterstitialAd(Activity activity) {
		loadInterstitialAd(activity, null);
	}

	public void loadInterstitialAd(Activity activity, Handler callback) {
		requestInterstitial(activity, callback, false);
	}

	public void loadFullInterstitialAd(Activity activity) {
		loadFullInterstitialAd(activity, null);
	}

	public void loadFullInterstitialAd(Activity activity, Handler callback) {
		requestInterstitial(activity, callback, true);
	}

	private void requestInterstitial(Activity activity, Handler callback, boolean full) {
		new Thread(new PopRequestTask(AdlibConfig.getInstance(), AdlibConfig.serverUrl + "interstitial.jsp", AdlibConfig.formEntity(),
				new InterstitialRequestHandler(full, false, activity, callback))).start();
	}

	/*
	 * ------------------------------------------------------------------
	 * version check: the listener hears the app's current version each
	 * time the server's config is read
	 * ------------------------------------------------------------------
	 */
	public void setVersionCheckingListner(AdlibVersionCheckingListener listener) {
		AdlibConfig.getInstance().versionListener = listener;
	}
}
