package com.ralrerel.healthpedometer.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

/**
 * Signs in to the games service and tells the registered listeners how it went.
 */
public class GameHelper {

	/** Set while the user is signed in, cleared when the user signs out. */
	private static final String KEY_SIGNED_IN = "games_signed_in";

	private final GoogleApiClient apiClient;
	private final SharedPreferences prefs;
	private final ArrayList<SignInListener> listeners = new ArrayList<SignInListener>();
	private boolean autoSignIn = true;

	public GameHelper(Context context, int clients) {
		apiClient = new GoogleApiClient(context);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** Without auto sign-in, connecting only renews a sign-in the user made before. */
	public void setAutoSignIn(boolean autoSignIn) {
		this.autoSignIn = autoSignIn;
	}

	public void connect(Context context) {
		if (autoSignIn || prefs.getBoolean(KEY_SIGNED_IN, false))
			apiClient.connect();
		if (apiClient.isConnected())
			prefs.edit().putBoolean(KEY_SIGNED_IN, true).commit();
		for (SignInListener listener : listeners) {
			if (apiClient.isConnected())
				listener.onSignInSucceeded();
			else
				listener.onSignInFailed();
		}
	}

	public void disconnect() {
		apiClient.disconnect();
	}

	public void addSignInListener(SignInListener listener) {
		listeners.add(listener);
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	/** Signing out while not connected changes nothing. */
	public void signOut() {
		if (!apiClient.isConnected())
			return;
		apiClient.disconnect();
		prefs.edit().putBoolean(KEY_SIGNED_IN, false).commit();
	}
}
