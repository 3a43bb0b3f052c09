package com.app.sdk.client.core.support;

import com.a.a.a.a.report.CrashReport;
import com.a.a.a.a.report.ReportLog;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class CrashHandler implements UncaughtExceptionHandler {
	
	protected static String appPackage = "";
	protected static String appVersion = "";
	protected static int appVersionCode = -1;
	protected static String androidVersion = "";
	protected static String phoneModel = "";
	
	public static UncaughtExceptionHandler previousHandler = null;
	
	protected static Map handlers = Collections.synchronizedMap(new Hashtable());
	
	public static void fillReport(final CrashReport report, final Throwable e) {
		report.appPackage = appPackage;
		report.appVersion = appVersion;
		report.appVersionCode = appVersionCode;
		report.phoneModel = phoneModel;
		report.androidVersion = androidVersion;
		report.stackTrace = CrashReport.stackTraceToString(e);
		report.dateFormatter.setNow();
	}
	
	@Override
	public void uncaughtException(final Thread thread, final Throwable e) {
		ReportLog.debug("!!! UncaughtExcetion - " + e.getMessage()); //$NON-NLS-1$
		ReportLog.debug(CrashReport.stackTraceToString(e));
		final Iterator it = handlers.keySet().iterator();
		while (it.hasNext()) {
			final UncaughtExceptionHandler handler = (UncaughtExceptionHandler) handlers.get(it.next());
			handler.uncaughtException(thread, e);
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, e);	
		}
	}

}
