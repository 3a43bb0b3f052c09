package net.daum.adam.common.util;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import net.daum.adam.common.AppConfig;

/**
 * 퍼미션 체크 유틸
 */
public final class PermissionUtils {
	private PermissionUtils() {
		// Empty
	}

	/**
	 * 퍼미션 유무를 확인해서 다이얼로그 출력
	 *
	 * @param context
	 * @param permission 체크할 퍼미션
	 * @return 있으면 true, 없으면 false
	 */
	public static boolean checkPermission(final Context context, final String permission) {
		// The dialog is shown only in debug builds. An Application context has no window to show
		// an AlertDialog in, so a Toast is used for it instead.
		if (!hasPermission(context, permission)) {
			final boolean debug = AppConfig.getInstance().isDebug();
			final String message = "Library requires permission " + permission + "\n" + "Please add a \"uses-permission\" element in the \"AndroidManifest.xml\" />";

			if (debug) {
				if (context instanceof Application) {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				} else {
					final AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setTitle("Error");
					alert.setMessage(message);
					alert.create().show();
				}
			}

			return false;
		}
		return true;
	}

	/**
	 * 퍼미션 유무를 확인
	 *
	 * @param context
	 * @param permission 체크할 퍼미션
	 * @return 있으면 true, 없으면 false
	 */
	public static boolean hasPermission(final Context context, final String permission) {
		// During an IPC call this also passes if the calling process holds the permission. context
		// must not be null.
		return (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
	}
}
