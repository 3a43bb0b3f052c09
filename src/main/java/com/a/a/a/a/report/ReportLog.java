/*
 * Static front for logging that forwards messages to the single ReportLogger set by init. Until
 * init supplies a logger, every call is dropped. info, warn and debug also need the enabled flag,
 * while infoDetail and the error methods pass through whenever a logger exists.
 */
package com.a.a.a.a.report;

public final class ReportLog {

	private static ReportLogger logger  = null;
	private static String       tag     = null;
	private static boolean      enabled = false;


	public static void init(String tag, boolean enabled, ReportLogger logger) {
		ReportLog.tag = tag;
		ReportLog.enabled = enabled;
		ReportLog.logger = logger;
	}
	

	public static boolean isEnabled() {
		return ReportLog.enabled;
	}
	
	public static String getTag() {
		return ReportLog.tag;
	}

	public static void info(String msg) {
		// A null message is not passed on; it is reported as an error carrying a new
		// NullPointerException instead.
		if (logger != null && enabled) {
			if (msg == null)
				dispatch(new NullPointerException(), null);
			else
				logger.info(msg);
		}
	}
	
	public static void infoDetail(String msg, String detail) {
		if (logger != null) {
			// Replaces a null detail with an empty string so the logger never gets null detail
			// here, while msg is passed as is.
			if(detail==null) detail = "";
			logger.infoDetail(msg, detail);
		}
	}	
	

	public static void warn(String msg) {
		if (logger != null && enabled) {
			if (msg == null)
				dispatch(new NullPointerException(), null);
			else
				logger.warn(msg);
		}
	}

	public static void debug(String msg) {
		if (logger != null && enabled) {
			if (msg == null)
				dispatch(new NullPointerException(), null);
			else
				logger.debug(msg);
		}
	}

	public static void error(Throwable throwable) {
		dispatch(throwable, null);
	}
	
	public static void errorDetail(Throwable throwable, String detail) {
		dispatch(throwable, detail);
	}	

	public static void exception(Throwable throwable) {
		dispatch(throwable, null);
	}

	/**
	 * Every error path ends here and reaches errorDetail, with detail possibly null.
	 */
	private static void dispatch(Throwable throwable, String detail) {
		if (logger != null) {
			logger.errorDetail(throwable, detail);
		}
	}
}
