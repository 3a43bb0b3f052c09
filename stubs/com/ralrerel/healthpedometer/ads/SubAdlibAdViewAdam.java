/*
 * Stand-in for the Adam ad-network adapter that AdActivity.configureAdPlatforms binds by name:
 * the network cannot be had here, so it is a plain view that AdlibManager shows in its turn.
 */
package com.ralrerel.healthpedometer.ads;

import android.content.Context;
import android.view.View;

public class SubAdlibAdViewAdam extends View {
	public SubAdlibAdViewAdam(Context context) {
		super(context);
	}
}
