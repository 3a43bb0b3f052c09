package net.daum.adam.publisher.impl.webview;

/**
 * MRAID placement types.
 */
public enum PlacementType {
	INLINE, INTERSTITIAL;

	public boolean isInterstitial() {
		return this == INTERSTITIAL;
	}
}
