package net.daum.adam.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Intent 처리 가능 여부 확인
 */
public final class IntentResolver {
	private IntentResolver() {
		// Empty
	}

	/**
	 * @return intent 를 처리할 Activity 가 하나 이상 있으면 true
	 */
	public static boolean canResolve(final Context context, final Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
