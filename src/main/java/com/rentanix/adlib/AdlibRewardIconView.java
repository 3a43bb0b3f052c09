package com.rentanix.adlib;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/*
 * ------------------------------------------------------------------
 * a reward link's icon as a view for the app's own layout
 * ------------------------------------------------------------------
 */
public class AdlibRewardIconView extends ImageView {
	final String key;

	AdlibRewardIconView(Context context, String key, AnimationDrawable animation, int width, int height) {
		super(context);
		this.key = key;
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
		setBackgroundDrawable(animation);
		setOnClickListener(new RewardIconClickListener(this));
		post(new AdlibRewardLink.AnimationStarter(AdlibRewardLink.getInstance(), animation));
	}
}
