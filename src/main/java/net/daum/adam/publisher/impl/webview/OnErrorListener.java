package net.daum.adam.publisher.impl.webview;

/**
 * Called when the ad page cannot be fetched.
 */
public interface OnErrorListener {
	void onError( String message, String source );
}
