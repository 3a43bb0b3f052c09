package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad closes: it collapses from expanded or resized, or asks to be closed.
 */
public interface OnCloseListener {
	void onClose();
}
