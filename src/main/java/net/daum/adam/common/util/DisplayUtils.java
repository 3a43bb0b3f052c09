package net.daum.adam.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 단위 변환 유틸
 */
public class DisplayUtils {
	private static float getDensity(final Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 디바이스 픽셀 (px)을 독립적 픽셀 (dp)로 변환
	 *
	 * @return 독립적 픽셀 (dp)
	 */
	public static float pxToDp(final float px, final Context context) {
		return px / getDensity(context);
	}

	public static int pxToDpRounded(final float px, final Context context) {
		// Adding 0.5 and truncating rounds half up only for values that are not negative, e.g.
		// 100px at density 1.5 is 66.67, which becomes 67. A value of -1.2 becomes 0.
		return (int) (pxToDp(px, context) + 0.5f);
	}

	/**
	 * 디바이스 독립적 픽셀 (dp)를 물리적 픽셀 (px)로 변환
	 *
	 * @return 물리적 픽셀 (px)
	 */
	public static float dpToPx(final float dp, final Context context) {
		return dp * getDensity(context);
	}

	public static int dpToPxRounded(final float dp, final Context context) {
		return (int) (dpToPx(dp, context) + 0.5f);
	}

	/**
	 * 디바이스 독립적 픽셀 (dp)를 물리적 픽셀 (px)로 변환
	 *
	 * @return 물리적 픽셀 (px)
	 */
	public static float dpToPxByMetrics(final float dp, final Context context) {
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// For DIP units applyDimension multiplies by metrics.density, which gives the same result
		// as dpToPx.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	}

	public static int dpToPxByMetricsRounded(final float dp, final Context context) {
		return (int) (dpToPxByMetrics(dp, context) + 0.5f);
	}
}
