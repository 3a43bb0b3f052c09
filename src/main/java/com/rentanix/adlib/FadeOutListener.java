package com.rentanix.adlib;

import android.view.animation.Animation;

// at the end of the pop-up's closing animation: free it and tell the manager
class FadeOutListener implements Animation.AnimationListener {
	final AdlibPopView popView;

	FadeOutListener(AdlibPopView view) {
		popView = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		popView.releaseResources();
		popView.manager.onPopClosed();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
