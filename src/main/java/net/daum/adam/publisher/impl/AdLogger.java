package net.daum.adam.publisher.impl;

import android.util.Log;

import net.daum.adam.common.AppConfig;

/**
 * SDK 로그. log/debug 는 디버그 모드에서만 출력한다.
 */
public class AdLogger {
	private static boolean cacheEnabled = true;

	public static void log(final String tag, final String msg) {
		if (AppConfig.getInstance().isDebug()) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void debug(final String tag, final String msg) {
		if (AppConfig.getInstance().isDebug()) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void error(final String tag, final String msg, final Throwable throwable) {
		Log.e(tag, String.valueOf(msg), throwable);
	}

	/**
	 * @return WebView 캐시 사용 여부
	 */
	public static boolean isCacheEnabled() {
		return cacheEnabled;
	}
}
