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
		// update score message
		case 101:
			service.updateScore();
			break;
		default:
			super.handleMessage(msg);
		}
	}

}
