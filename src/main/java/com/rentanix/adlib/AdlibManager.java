package com.rentanix.adlib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/*
 * ------------------------------------------------------------------
 * the SDK's entry for an activity: follows its lifecycle, loads the
 * config, reports through ReportManager, and fills the ads container
 * in turn with the platforms of the server's schedule
 * ------------------------------------------------------------------
 */
public class AdlibManager {
	public interface AdlibVersionCheckingListener {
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
	public void onCreate(Activity paramActivity) {
		activity = paramActivity;
		AdlibConfig.getInstance().context = paramActivity.getApplicationContext();
		ReportManager.getInstance(paramActivity);
		// runs once the activity has bound its platforms and key
		handler.post(new ConfigLoadTask(CampaignStore.getInstance()));
	}

	public void onResume(Activity paramActivity) {
		AdlibConfig.getInstance().expiryHandler.sendEmptyMessage(0);
		if (adView != null) {
			handler.removeCallbacks(rotateTask);
			handler.post(rotateTask);
		}
	}

	public void onPause() {
		handler.removeCallbacks(rotateTask);
	}

	public void onDestroy(Activity paramActivity) {
		destroyAdsContainer();
		ReportManager.getInstance(paramActivity).detach(paramActivity);
	}

	/*
	 * ------------------------------------------------------------------
	 * banner container
	 * ------------------------------------------------------------------
	 */
	public void setAdsContainer(int id) {
		bindAdsContainer((AdlibAdViewContainer) activity.findViewById(id));
	}

	public void bindAdsContainer(AdlibAdViewContainer paramContainer) {
		destroyAdsContainer();
		container = paramContainer;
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

	// show the next platform of the schedule for its seconds; without a config yet, look again in a second
	private void rotate() {
		AdlibConfig config = AdlibConfig.getInstance();
		List<String> schedule = config.schedule;
		for (int i = 0; i < schedule.size(); i++) {
			String platform = schedule.get(next++ % schedule.size());
			View view = createView(platform);
			if (view != null) {
				adView.show(view, platform);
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
		String className = AdlibConfig.getInstance().platforms.get(platform);
		if (className == null)
			return null;
		try {
			return (View) Class.forName(className).getConstructor(Context.class).newInstance(activity);
		} catch (Exception e) {
			return null;
		}
	}
}
