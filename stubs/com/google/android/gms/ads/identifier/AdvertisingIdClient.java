/*
 * Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier).
 * There are no Play services here: the advertising id is unavailable unless a caller has set
 * one with setAdvertisingIdInfo.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {
	private static Info info;

	public static void setAdvertisingIdInfo(Info value) {
		info = value;
	}

	public static Info getAdvertisingIdInfo(Context context) throws IOException,
			GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		if (info == null)
			throw new GooglePlayServicesNotAvailableException();
		return info;
	}

	public static final class Info {
		private final String id;
		private final boolean limitAdTracking;

		public Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}
}
