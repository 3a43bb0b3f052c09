package com.rentanix.adlib;

final class BridgeCloseTask implements Runnable {
	final AdlibPopView.AndroidBridge bridge;

	BridgeCloseTask(AdlibPopView.AndroidBridge b) {
		bridge = b;
	}

	@Override
	public final void run() {
		bridge.popView.dismiss();
	}
}
