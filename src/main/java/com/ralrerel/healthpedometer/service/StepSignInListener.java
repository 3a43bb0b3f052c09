/*
 * Registered with the service's GameHelper in onCreate. It logs sign-in results and, after a
 * successful sign-in, uploads today's step count to the leaderboard.
 */
package com.ralrerel.healthpedometer.service;

import android.util.Log;

import com.ralrerel.healthpedometer.games.SignInListener;

class StepSignInListener implements SignInListener {

    final StepService service;
    
    StepSignInListener(StepService service) {
		this.service = service;
	}
	
	@Override
	public void onSignInFailed() {
		Log.d("Helper", "onSignInFailed");
		
	}

	@Override
	public void onSignInSucceeded() {
		
		Log.d("Helper", "onSignInSucceeded");
		
		service.updateScore();
	}

}
