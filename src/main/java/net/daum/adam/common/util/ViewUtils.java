package net.daum.adam.common.util;

import android.view.View;
import android.widget.FrameLayout;

/**
 * View 유틸
 */
public class ViewUtils {
	/**
	 * android.R.id.content 뷰 존재 여부 확인
	 *
	 * @param view
	 * @return android.R.id.content 뷰가 존재하면 true 반환
	 */
	public static boolean hasContentView(final View view) {
		boolean exists = false;

		try {
			// to know rootView has android.R.id.content
			final FrameLayout content = (FrameLayout) view.getRootView().findViewById(android.R.id.content);
			exists = (content != null);
		} catch (final Exception e) {
			// Empty
		}
		return exists;
	}
}
