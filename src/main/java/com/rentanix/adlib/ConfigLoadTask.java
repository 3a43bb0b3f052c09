/*
 * Runnable that calls loadConfig on the AdlibConfig singleton, on whatever thread runs it.
 */
package com.rentanix.adlib;

final class ConfigLoadTask implements Runnable {
	final CampaignStore owner;

	ConfigLoadTask(CampaignStore campaignStore) {
		this.owner = campaignStore;
	}

	@Override
	public final void run() {
		AdlibConfig.getInstance().loadConfig();
	}
}
