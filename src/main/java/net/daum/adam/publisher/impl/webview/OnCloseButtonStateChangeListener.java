package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad asks to draw its own close button (MRAID useCustomClose).
 */
public interface OnCloseButtonStateChangeListener {
	void onCloseButtonStateChange( boolean useCustomClose );
}
