package com.rentanix.adlib;

import java.util.HashMap;

/*
 * ------------------------------------------------------------------
 * the campaigns known to the SDK (id -> info from the server)
 * ------------------------------------------------------------------
 */
final class CampaignStore {
	private static CampaignStore instance = null;
	final HashMap<String, String> campaigns = new HashMap<String, String>();

	static synchronized CampaignStore getInstance() {
		if (instance == null)
			instance = new CampaignStore();
		return instance;
	}

	static synchronized void reset() {
		if (instance != null)
			instance.campaigns.clear();
	}

	static synchronized void release() {
		instance = null;
	}
}
