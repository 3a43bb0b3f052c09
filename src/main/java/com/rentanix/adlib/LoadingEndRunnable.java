package com.rentanix.adlib;

// the pop-up's page has finished loading: shown as when it is ready
final class LoadingEndRunnable extends ReadyRunnable {

	LoadingEndRunnable(AdlibPopView.AndroidBridge bridge) {
		super(bridge);
	}
}
