package net.daum.adam.common;

/**
 * SDK 설정 (디버그 모드 여부)
 */
public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	private boolean debug = false;

	public static AppConfig getInstance() {
		return instance;
	}

	public boolean isDebug() {
		return debug;
	}
}
