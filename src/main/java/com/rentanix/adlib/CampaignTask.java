/*
 * Fetches a JSON array of campaign ids from the given URL, then for each id not already in
 * CampaignStore posts it to the campaign info URL and again to the "url" from that reply to get
 * the campaign body, which config.saveCampaign stores. The info reply enters CampaignStore only
 * when config.hasCampaign confirms the body is there. A failure for one id clears the shared
 * config.campaignSaved flag and moves on; that flag decides whether the campaign path and raw id
 * list are written to preferences. The store is saved at the end whatever happened to the ids.
 */
package com.rentanix.adlib;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

final class CampaignTask implements Runnable {
	private final String url;
	private final UrlEncodedFormEntity entity;
	private final String campaignPath;
	final AdlibConfig config;

	CampaignTask(AdlibConfig config, String url, UrlEncodedFormEntity entity,
			String campaignPath) {
		this.config = config;
		this.url = url;
		this.entity = entity;
		this.campaignPath = campaignPath;

	}

	public final void run() {
		try {
			String responseBody = HttpRequest.post(this.url,this.entity);
			if (responseBody == null)
				throw new Exception();

			JSONArray arr = new JSONArray(responseBody);

			for (int i = 0; i < arr.length(); i++) {
				String id = (String) arr.get(i);
				if (CampaignStore.getInstance().getCampaign(this.config.context, id) == null) {
					String surl = AdlibConfig.campaignInfoUrl;

					List<NameValuePair> data = new ArrayList<NameValuePair>();
					data.add(new BasicNameValuePair("id", id));
					try {
						String infoBody = HttpRequest.post(surl, new UrlEncodedFormEntity(data, "UTF-8"));
						if (infoBody == null)
							throw new Exception();
						// Checked after the info request: if the campaign is already held, the id
						// is skipped and the body download is not repeated.
						if (config.hasCampaign(id))
							continue;
						try {
							JSONObject object = new JSONObject(infoBody);
							String burl = (String) object.get("url");
							List<NameValuePair> bdata = new ArrayList<NameValuePair>();
							bdata.add(new BasicNameValuePair("id", id));
							try {
								String body = HttpRequest.post(burl, new UrlEncodedFormEntity(bdata, "UTF-8"));
								if (body == null)
									throw new Exception();
								config.saveCampaign(body, id);
							} catch (Exception e) {
								config.campaignSaved = false;
							}

							if (config.hasCampaign(id)) {
								CampaignStore.getInstance().putCampaign(config.context, id, infoBody);
							} else {
								config.campaignSaved = false;
							}
						} catch (Exception e) {
							config.campaignSaved = false;
						}
					} catch (Exception e) {
						config.campaignSaved = false;
					}
				}
			}
			// Nothing in this method sets the flag to true, so it must already be true beforehand,
			// and one failed id is enough to block both preference writes.
			if (config.campaignSaved) {
				config.setPreference("campaign", this.campaignPath);
				config.setPreference("dialog", responseBody);
			}

			CampaignStore.getInstance().save(config.context);
			return;
		} catch (Exception e) {
			return;
		}
	}
}
