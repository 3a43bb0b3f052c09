package com.rentanix.adlib;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

/*
 * ------------------------------------------------------------------
 * a reward link's icon: its id, frames and size (dp), and where and
 * in which frame it is shown
 * ------------------------------------------------------------------
 */
final class AdlibRewardIcon {
	String iconId;
	boolean bShowIcon;
	AnimationDrawable animation;
	View iconFrame;
	int iconX;
	int iconY;
	int iconAlign;
	private int width = 50;
	private int height = 50;

	final void setIconSize(int w, int h) {
		width = w;
		height = h;
	}

	final int getWidth() {
		return width;
	}

	final int getHeight() {
		return height;
	}
}
