/*
 * Forwards a click on a reward icon to the link's onIconClick, using the context and key captured
 * when RewardIconHandler built the icon view.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.view.View;

final class RewardClickListener implements android.view.View.OnClickListener {
    RewardClickListener(AdlibRewardLink link, Context context, String key) {
    	this.link = link;
    	this.context = context;
    	this.key = key;
    }

    @Override
    public final void onClick(View view) {
    	link.onIconClick(context, key);
    }

    final AdlibRewardLink link;   
    private final Context context;
    private final String key;
}
