/*
 * Plain holder for the eight ad-event listeners of an AdWebView, which its getters and setters
 * access directly. Unset listeners stay null.
 */
package net.daum.adam.publisher.impl.webview;

class ListenerHolder {
	OnCloseButtonStateChangeListener closeButtonStateListener;
	OnCloseListener closeListener;
	OnErrorListener errorListener;
	OnExpandListener expandListener;
	OnFailureListener failureListener;
	OnOpenListener openListener;
	OnReadyListener readyListener;
	OnResizeListener resizeListener;
}
