package com.rentanix.adlib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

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

	/*
	 * ------------------------------------------------------------------
	 * kept in the preferences "adlibr_campaign" (id -> info), read
	 * when first asked
	 * ------------------------------------------------------------------
	 */
	private boolean loaded = false;

	synchronized String getCampaign(Context ctx, String id) {
		load(ctx);
		return campaigns.get(id);
	}

	synchronized void putCampaign(Context ctx, String id, String info) {
		load(ctx);
		campaigns.put(id, info);
	}

	synchronized void save(Context ctx) {
		load(ctx);
		SharedPreferences.Editor editor = ctx.getSharedPreferences("adlibr_campaign", Context.MODE_PRIVATE).edit().clear();
		for (Map.Entry<String, String> campaign : campaigns.entrySet())
			editor.putString(campaign.getKey(), campaign.getValue());
		editor.commit();
	}

	private void load(Context ctx) {
		if (loaded)
			return;
		for (Map.Entry<String, ?> campaign : ctx.getSharedPreferences("adlibr_campaign", Context.MODE_PRIVATE).getAll().entrySet())
			campaigns.put(campaign.getKey(), (String) campaign.getValue());
		loaded = true;
	}
}
