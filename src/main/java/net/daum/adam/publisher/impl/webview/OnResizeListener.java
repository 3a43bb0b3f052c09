package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad has resized.
 */
public interface OnResizeListener {
	void onResize();
}
