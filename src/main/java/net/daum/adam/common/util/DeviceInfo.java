/*
 * Gathers device and environment facts for the library: whether it runs on an emulator, SHA-1
 * hashes of account names, the Android ID, the Google advertising ID and limit-tracking flag, the
 * network kind and operator, and a user-agent string. Each method is static and stands alone. Most
 * catch their own failures and return a fallback such as "", "unknown", "offline", an empty map or
 * null instead of throwing. Network and telephony queries run only after a permission check. The
 * user-agent string is kept in a static field after it is first built.
 */
package net.daum.adam.common.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.daum.adam.common.report.CrashReporter;
import net.daum.adam.publisher.impl.AdLogger;

public class DeviceInfo {
	private static String userAgentCache = null;

	public static boolean isEmulator() {
		// On SDK levels above ECLAIR_MR1 the hardware name is checked for "goldfish"; on older
		// levels an "unknown" manufacturer is taken as the sign instead.
		final boolean goldfish = (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 ? Build.HARDWARE.contains("goldfish") : Build.MANUFACTURER.equals("unknown"));
		final boolean sdk = "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT);
		final boolean generic = Build.FINGERPRINT.startsWith("generic");
		// Any one of the four signals is enough to report an emulator.
		return Build.BRAND.equalsIgnoreCase("generic") || generic || goldfish || sdk;
	}

	public static String[] getAccountHashes(final Context context) {
		// A set drops duplicates, so two accounts with the same name give one hash.
		final HashSet<String> accountHashes = new HashSet<String>();
		String[] accountHashArr = null;
		try {
			final AccountManager am = AccountManager.get(context);
			final Account[] accounts = am.getAccounts();
			final int len = accounts.length;
			for (int i = 0; i != len; i++) {
				if ((accounts[i].name.length() > 0) && (accounts[i].name.indexOf("@") > -1)) {
					accountHashes.add(DigestUtils.hexDigest(accounts[i].name, "SHA-1"));
				}
			}
		} catch (final Exception e) {
			// Empty
		}
		// When no account qualifies, or listing accounts throws, null is returned rather than an
		// empty array.
		if (accountHashes.size() > 0) {
			accountHashArr = new String[accountHashes.size()];
			accountHashes.toArray(accountHashArr);
		}
		return accountHashArr;
	}

	public static String getAndroidId(final Context context) {
		String androidId = "";
		try {
			// If the lookup throws, the empty string set above is returned.
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (final Exception e) {
			// Empty
		}
		return androidId;
	}

	public static Map getGoogleAdvertisingInfo(final Context context) {
		final HashMap<String, Object> googleInfo = new HashMap<String, Object>();
		try {
			// Play services classes are looked up by name, so this can run without that library; a
			// missing class or method gives null here.
			final Method isGooglePlayServicesAvailableMethod = ReflectionUtils.findMethodByClassName("com.google.android.gms.common.GooglePlayServicesUtil", "isGooglePlayServicesAvailable", new Class[] {Context.class});
			if (isGooglePlayServicesAvailableMethod == null) {
				// Each failed check throws NullPointerException only to jump to the catch below,
				// which returns the map as it stands.
				throw new NullPointerException("GooglePlayServicesNotAvailable");
			}
			final Object connectionResult = ReflectionUtils.invokeMethod(null, isGooglePlayServicesAvailableMethod, new Object[] {context});
			// Zero is the success code; any other value, or a result that is not an Integer, stops
			// here.
			if (!(connectionResult instanceof Integer) || ((Integer) connectionResult).intValue() != 0) {
				throw new NullPointerException("connectionResult != CONNECTION_RESULT_SUCCESS");
			}
			final Method getAdvertisingIdInfo = ReflectionUtils.findMethodByClassName("com.google.android.gms.ads.identifier.AdvertisingIdClient", "getAdvertisingIdInfo", new Class[] {Context.class});
			if (getAdvertisingIdInfo == null) {
				throw new NullPointerException("getAdvertisingIdInfo == null");
			}
			final Object advertisingInfo = ReflectionUtils.invokeMethod(null, getAdvertisingIdInfo, new Object[] {context});
			if (advertisingInfo == null) {
				throw new NullPointerException("advertisingInfo == null");
			}
			final Method getId = ReflectionUtils.findMethod(advertisingInfo.getClass(), "getId");
			final Method isLimitAdTrackingEnabled = ReflectionUtils.findMethod(advertisingInfo.getClass(), "isLimitAdTrackingEnabled");
			if (getId == null || isLimitAdTrackingEnabled == null) {
				throw new NullPointerException("getId == null || isLimitAdTrackingEnabled == null");
			}
			// The advertising ID is stored under the key "androidId", which is a different value
			// from the one getAndroidId returns.
			googleInfo.put("androidId", (String) ReflectionUtils.invokeMethod(advertisingInfo, getId));
			googleInfo.put("limitTracking", (Boolean) ReflectionUtils.invokeMethod(advertisingInfo, isLimitAdTrackingEnabled));

		} catch (final Exception e) {
			// Google advertising info not available
		}
		return googleInfo;
	}

	public static String getNetworkType(final Context context) {
		String network = "unknown";
		// Without a context or the network-state permission, the result stays "unknown".
		if (context != null && PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
			try {
				final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				// A missing or disconnected network, a type other than Wi-Fi or mobile, and any
				// exception all give "offline"; every mobile connection is reported as "3g".
				if (connectivity.getActiveNetworkInfo() == null) {
					network = "offline";
				} else if (!connectivity.getActiveNetworkInfo().isConnected()) {
					network = "offline";
				} else if (connectivity.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
					network = "wifi";
				} else if (connectivity.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
					network = "3g";
				} else {
					network = "offline";
				}
			} catch (final Exception e) {
				network = "offline";
			}
		}
		return network;
	}

	public static String getNetworkOperator(final Context context) {
		String networkOperator = "";
		// Without the phone-state permission, "" is returned and telephony is never queried.
		if (!PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
			return networkOperator;
		} else {
			try {
				final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (manager != null) {
					// The operator is read twice, once for the log and once for the result.
					AdLogger.log("NetworkOperator", manager.getNetworkOperator());
					networkOperator = manager.getNetworkOperator();
					return networkOperator;
				} else {
					return networkOperator;
				}
			} catch (final Exception e) {
				// Empty
			}
			return networkOperator;
		}
	}

	public static String getUserAgent(final Context context) {
		// After the first build, the cached string is returned and the given context is ignored.
		if (userAgentCache != null)
			return userAgentCache;

		final PackageManager packageManager = context.getPackageManager();
		final String packageName = context.getPackageName();
		String versionName = "";

		String userAgent = System.getProperty("http.agent");

		try {
			// Prefixing "" turns a null versionName into the text "null" instead of failing.
			versionName = String.format("%s", "" + packageManager.getPackageInfo(context.getPackageName(), 0).versionName);
			// The result is the system agent, package name and version, separated by spaces, for
			// example "agent com.example.app 1.2".
			userAgent = String.format("%s %s %s", userAgent, packageName, versionName);
		} catch (final Exception e) {
			// On failure the plain http.agent value is cached and returned.
			CrashReporter.getInstance().report(e);
		}
		userAgentCache = userAgent;
		return userAgent;
	}
}
