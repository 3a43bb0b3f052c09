package net.daum.adam.publisher.impl.webview;

/**
 * Called when an MRAID command cannot be carried out.
 */
public interface OnFailureListener {
	void onFailure( String message, String command );
}
