/*
 * A single-method callback for code that wants to take over the back key.
 */
package com.ralrerel.healthpedometer.activity;

interface BackKeyHandler {
	void handleBackKey();
}
