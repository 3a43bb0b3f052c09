/*
 * Binder returned from onBind that gives a bound client direct access to the running StepService.
 */
package com.ralrerel.healthpedometer.service;

import android.os.Binder;

public class StepBinder extends Binder {

	final StepService service;

	public StepBinder(StepService service) {

		this.service = service;
		
	}

	public StepService getService() {
		return service;
	}

}
