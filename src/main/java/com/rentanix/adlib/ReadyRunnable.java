package com.rentanix.adlib;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/*
 * ------------------------------------------------------------------
 * the pop-up's page is ready: show the panel, fading (11) or sliding
 * in from its side; while shown, the page may open links (animating)
 * ------------------------------------------------------------------
 */
class ReadyRunnable implements Runnable {
	final AdlibPopView.AndroidBridge bridge;

	ReadyRunnable(AdlibPopView.AndroidBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		AdlibPopView popView = bridge.popView;
		if (popView.animating || popView.webViewRef == null || popView.manager.popDismissed)
			return;
		popView.animating = true;
		Animation animation;
		if (popView.manager.popShowAnimation == 11) {
			animation = new AlphaAnimation(0.0F, 1.0F);
			animation.setDuration(200L);
		} else {
			float x = popView.position == 4 ? -1F : popView.position == 3 ? 1.0F : 0.0F;
			float y = popView.position == 1 ? -1F : x == 0.0F ? 1.0F : 0.0F;
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, x, Animation.RELATIVE_TO_PARENT, 0.0F,
					Animation.RELATIVE_TO_PARENT, y, Animation.RELATIVE_TO_PARENT, 0.0F);
			animation.setDuration(700L);
		}
		popView.panelFrame.setVisibility(View.VISIBLE);
		popView.panelFrame.startAnimation(animation);
	}
}
