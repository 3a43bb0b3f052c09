package com.ralrerel.healthpedometer.config;

import android.content.Context;

import java.io.File;

public final class AdKeys {
	/** this app's key at the adlib ad server */
	public static String adlibKey = "healthpedometer";

	/** the profile photo: camera output, crop output and the picture kept */
	public static String getProfileImagePath(Context context) {
		return new File(context.getExternalFilesDir(null), "profile.jpg").getAbsolutePath();
	}
}
