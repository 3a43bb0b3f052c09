package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad has expanded.
 */
public interface OnExpandListener {
	void onExpand();
}
