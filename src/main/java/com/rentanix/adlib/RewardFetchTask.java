/*
 * Parses the reward-ad JSON on a worker thread and tells the handler what to load. A res of "-1"
 * sends what -1. Otherwise vs is stored on the banner. An mraid value of 1 sends the src markup as
 * what 2, and any other value builds an ad URL from url plus the banner's params and sends it as
 * what 1. Any parse error sends -1.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import java.net.URLEncoder;

import org.json.JSONObject;

/*
 * ------------------------------------------------------------------
 * inner task for query event.
 * ------------------------------------------------------------------
 */
final class RewardFetchTask implements Runnable {
	private final String json;
	private final Handler handler;
	final SubAdlibAdViewRewardBanner rewardBanner;

	RewardFetchTask(SubAdlibAdViewRewardBanner banner, String json, Handler handler) {
		rewardBanner = banner;
		this.json = json;
		this.handler = handler;
	}

	@Override
	public final void run() {
		JSONObject obj = new JSONObject();
		try {
			obj = new JSONObject(json);

			// check result
			String res = obj.getString("res");
			// rp2 is read and passed to adView before res is checked, so it must be present even
			// in failure replies, or the catch sends -1.
			int code = obj.getInt("rp2");
			rewardBanner.adView.setRp2(code);
			if (res.equals("-1")) {
				Message msg_fail = Message.obtain(handler, -1);
				handler.sendMessage(msg_fail);
			} else {
				rewardBanner.vs = obj.getInt("vs");

				int mraid = 0;
				// mraid is optional; a missing or non-integer value leaves it at 0, which selects
				// the URL branch.
				try {
					mraid = obj.getInt("mraid");
				} catch (Exception e) {
				}

				if (mraid == 1) {
					String src = (String) obj.get("src");

					if (src != null) {
						Message msg_src = Message.obtain(handler, 2, src);
						handler.sendMessage(msg_src);
					} else {
						Message msg_fail = Message.obtain(handler, -1);
						handler.sendMessage(msg_fail);
					}
				} else {
					String baseurl = (String) obj.get("url");
					rewardBanner.params = obj.getString("param");
					// ext is URL-encoded as UTF-8 and appended to params, which BridgeOpenTask
					// later reuses for its tracking request.
					rewardBanner.params += "&ext=" + URLEncoder.encode(rewardBanner.ext, "utf-8");

					if (baseurl != null) {
						String url = baseurl;
						// A "?" is added only when the base has none. For example, base "p" with
						// params "a=1&ext=x" becomes "p?a=1&ext=x"; when "?" is already present,
						// params follow the existing text directly.
						if (url.indexOf("?") < 0) {
							url += "?";
						}

						url += rewardBanner.params;

						Message msg_ok = Message.obtain(handler, 1, url);
						handler.sendMessage(msg_ok);
					} else {
						Message msg_fail = Message.obtain(handler, -1);
						handler.sendMessage(msg_fail);
					}
				}
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(-1);
		}
	}
}
