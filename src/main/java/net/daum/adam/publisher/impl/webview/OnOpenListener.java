package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad has opened a link (MRAID open).
 */
public interface OnOpenListener {
	void onOpen();
}
