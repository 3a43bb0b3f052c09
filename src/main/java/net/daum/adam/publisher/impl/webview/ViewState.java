package net.daum.adam.publisher.impl.webview;

import java.util.Locale;

/**
 * MRAID view states. toString() gives the name the ad's script uses.
 */
public enum ViewState {
	LOADING, DEFAULT, EXPANDED, RESIZED;

	public boolean isExpanded() {
		return this == EXPANDED;
	}

	public boolean isResized() {
		return this == RESIZED;
	}

	@Override
	public String toString() {
		return name().toLowerCase( Locale.US );
	}
}
