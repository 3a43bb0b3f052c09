package net.daum.adam.publisher.impl.webview;

import org.json.JSONObject;

/**
 * Runs the MRAID command of a mraid://command?params navigation on the view's controller.
 */
public class CommandDispatcher {
	public static void dispatch( String command, JSONObject params, ViewController controller ) {
		if( "close".equals( command ) ) {
			controller.close();
		} else if( "expand".equals( command ) ) {
			controller.expand( params );
		} else if( "resize".equals( command ) ) {
			controller.resize( params );
		} else if( "open".equals( command ) ) {
			controller.open( params.optString( "url" ) );
		} else if( "usecustomclose".equalsIgnoreCase( command ) ) {
			controller.useCustomClose( params.optBoolean( "useCustomClose" ) );
		} else {
			controller.fail( "Unknown command", command );
		}
	}
}
