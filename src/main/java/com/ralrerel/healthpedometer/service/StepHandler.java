/*
 * Runs on the thread that created the service's handler, and turns the MSG_UPDATE_SCORE message
 * posted near midnight into a leaderboard score upload.
 */
package com.ralrerel.healthpedometer.service;

import android.os.Handler;
import android.os.Message;

class StepHandler extends Handler {
	
	final StepService service;
	
	StepHandler(StepService stepService) {
		this.service = stepService;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case StepService.MSG_UPDATE_SCORE:
			service.updateScore();
			break;
		default:
			super.handleMessage(msg);
		}
	}

}
