package com.rentanix.adlib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Date;

/*
 * ------------------------------------------------------------------
 * the ad view in a container: shows one platform's sub-view at a time,
 * tells the listener (through AdViewHandler) whether an ad came, and
 * reports a tap as a click of the platform shown
 * ------------------------------------------------------------------
 */
public class AdlibAdView extends FrameLayout {
	public enum AdlibAnimationType {
		SLIDE_LEFT_TO_RIGHT, SLIDE_RIGHT_TO_LEFT, ROTATE
	}

	public AdlibAdListener listener;
	public AdlibAnimationType animationType;
	public long clickTime = 0;
	String platform;
	final AdViewHandler handler = new AdViewHandler(this);

	public AdlibAdView(Context context) {
		super(context);
	}

	final void show(View view, String name) {
		removeAllViews();
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		platform = name;
	}

	final void gotAd() {
		handler.sendEmptyMessage(1);
	}

	final void failed() {
		handler.sendEmptyMessage(-1);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && platform != null) {
			clickTime = new Date().getTime();
			ReportManager.getInstance(getContext()).recordClick(platform);
		}
		return super.dispatchTouchEvent(event);
	}

	// from the reward banner's answer: rp2, and vs of the page shown
	int rp2 = 0;
	int vs = 0;

	final void setRp2(int value) {
		rp2 = value;
	}

	final void setVs(int value) {
		vs = value;
	}
}
