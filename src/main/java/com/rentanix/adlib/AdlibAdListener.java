/*
 * Callback an app implements to learn whether an ad load succeeded or failed.
 */
package com.rentanix.adlib;

public interface AdlibAdListener {
	void onReceiveAd();

	void onFailedToReceiveAd();
}
