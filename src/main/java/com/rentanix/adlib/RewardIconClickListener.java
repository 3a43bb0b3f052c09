/*
 * Handles a click on an AdlibRewardIconView by calling the shared AdlibRewardLink instance with
 * the view's own context and key, so nothing but the view is captured.
 */
package com.rentanix.adlib;

import android.view.View;

final class RewardIconClickListener implements android.view.View.OnClickListener {
   RewardIconClickListener(AdlibRewardIconView adlibrewardiconview) {
    	iconView = adlibrewardiconview;
    }

    @Override
    public final void onClick(View view) {
    	AdlibRewardLink.getInstance().onIconClick(iconView.getContext(), iconView.key);
    }

    final AdlibRewardIconView iconView;
}
