package net.daum.adam.common.report;

import android.util.Log;

/**
 * SDK 내부 오류 보고. 모든 호출이 catch 블록 안에 있으므로 예외를 던지지 않는다.
 */
public class CrashReporter {
	private static final String TAG = "CrashReporter";
	private static final CrashReporter instance = new CrashReporter();

	public static CrashReporter getInstance() {
		return instance;
	}

	public void report(final Throwable throwable) {
		try {
			Log.w(TAG, String.valueOf(throwable), throwable);
		} catch (final Throwable ignored) {
			// Empty
		}
	}
}
