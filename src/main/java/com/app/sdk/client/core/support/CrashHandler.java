package com.app.sdk.client.core.support;

import com.a.a.a.a.report.CrashReport;
import com.a.a.a.a.report.ReportLog;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class CrashHandler implements UncaughtExceptionHandler {
	
	protected static String appName = "";
	protected static String appVersion = "";
	protected static int appBuild = -1;
	protected static String userName = "";
	protected static String deviceId = "";
	
	public static UncaughtExceptionHandler previousHandler = null;
	
	protected static Map handlers = Collections.synchronizedMap(new Hashtable());
	
	public static void fillReport(final CrashReport report, final Throwable e) {
		report.appPackage = appName;
		report.appVersion = appVersion;
		report.appVersionCode = appBuild;
		report.phoneModel = deviceId;
		report.androidVersion = userName;
		report.stackTrace = CrashReport.stackTraceToString(e);
		report.dateFormatter.setNow();
	}
	
	@Override
	public void uncaughtException(final Thread thread, final Throwable e) {
		ReportLog.debug("!!! UncaughtExcetion - " + e.getMessage()); //$NON-NLS-1$
		ReportLog.debug(CrashReport.stackTraceToString(e));
		final Iterator it = handlers.keySet().iterator();
		while (it.hasNext()) {
			final UncaughtExceptionHandler h = (UncaughtExceptionHandler) handlers.get(it.next());
			h.uncaughtException(thread, e);
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, e);	
		}
	}

}
