/*
 * Applies RewardFetchTask's outcome to the banner on this handler's thread: -1 calls failed, 1
 * loads the URL in obj, and 2 loads the markup in obj. Exceptions from the banner calls are
 * swallowed, so a bad reply cannot break the message loop.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

/*
 * ------------------------------------------------------------------
 * inner task for reward ad
 * ------------------------------------------------------------------
 */
final class RewardResultHandler extends Handler {
	final SubAdlibAdViewRewardBanner rewardBanner;

	RewardResultHandler(SubAdlibAdViewRewardBanner rewardBanner) {
		this.rewardBanner = rewardBanner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case -1:
				rewardBanner.failed();
				break;
			case 1:
				String url = (String) msg.obj;
				rewardBanner.loadAdUrl(url);
				break;
			case 2:
				String src = (String) msg.obj;
				rewardBanner.loadAdSource(src);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}
}
