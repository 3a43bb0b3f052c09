package net.daum.adam.publisher.impl.webview;

import org.json.JSONObject;

/**
 * MRAID expand properties, taken from the parameters of the expand command.
 * Width and height are in dp; 0 fills the screen.
 */
public class ExpandProperties {
	final int width;
	final int height;
	boolean useCustomClose;
	final boolean modal;

	ExpandProperties() {
		this( new JSONObject() );
	}

	ExpandProperties( JSONObject params ) {
		width = params.optInt( "width" );
		height = params.optInt( "height" );
		useCustomClose = params.optBoolean( "useCustomClose" );
		modal = params.optBoolean( "isModal" );
	}

	public boolean isModal() {
		return modal;
	}
}
