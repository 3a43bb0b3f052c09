package com.ralrerel.healthpedometer.games;

/**
 * Told how a sign-in to the games service ended.
 */
public interface SignInListener {

	public void onSignInFailed();

	public void onSignInSucceeded();
}
