/*
 * Handles the reply to a reward ad request. What 1 marks the banner failed. What 2 sets requested
 * and starts a thread running RewardFetchTask on the body. The RewardResultHandler created here is
 * bound to this handler's looper, so results come back on this thread.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class RewardRequestHandler extends Handler {
	final SubAdlibAdViewRewardBanner rewardBanner;

	RewardRequestHandler(SubAdlibAdViewRewardBanner rewardBanner) {
		this.rewardBanner = rewardBanner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 1:
				rewardBanner.failed();
				break;
			case 2:
				String body = (String) msg.obj;

				rewardBanner.requested = true;

				RewardResultHandler rewardResultHandler = new RewardResultHandler(rewardBanner);

				// fetch
				RewardFetchTask rewardFetch = new RewardFetchTask(rewardBanner, body, rewardResultHandler);
				new Thread(rewardFetch).start();

				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}
}
