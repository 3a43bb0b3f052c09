package com.ralrerel.healthpedometer.games;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * An activity that signs in to the games service when it starts: {@link #onSync()} runs once
 * signed in, {@link #onNoSync()} when the sign-in fails. It disconnects when destroyed.
 */
public abstract class BaseActivity extends Activity implements SignInListener {

	private GameHelper gameHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameHelper = new GameHelper(this, 1);
		gameHelper.addSignInListener(this);
		gameHelper.connect(this);
	}

	@Override
	protected void onDestroy() {
		gameHelper.disconnect();
		super.onDestroy();
	}

	public abstract void onSync();

	public abstract void onNoSync();

	@Override
	public void onSignInSucceeded() {
		onSync();
	}

	@Override
	public void onSignInFailed() {
		onNoSync();
	}

	protected GoogleApiClient getApiClient() {
		return gameHelper.getApiClient();
	}

	protected boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}
}
