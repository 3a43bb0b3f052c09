package com.ralrerel.healthpedometer.activity;

interface Refreshable {
	void refresh();
}
