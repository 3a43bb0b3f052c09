package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad page has finished loading.
 */
public interface OnReadyListener {
	void onReady();
}
