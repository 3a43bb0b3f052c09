package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Google Play services' API client: the sign-in service is not available here,
 * so connecting signs in locally and always succeeds.
 */
public class GoogleApiClient {

	private boolean connected;

	public GoogleApiClient(Context context) {
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
