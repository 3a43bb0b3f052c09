/*
 * Holds the details of one crash and turns them into a readable multi-line text block. buildReport
 * reads the report fields plus the server address and port from ServerConfig, so ServerConfig
 * should be set before a report is built. stackTraceToString produces text suitable for stackTrace
 * from a Throwable and its cause chain.
 */
package com.a.a.a.a.report;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import com.a.a.a.a.base.SerialBase;
import com.app.sdk.client.core.data.DateTimeValue;

@SuppressWarnings("unused")
public final class CrashReport extends SerialBase implements Serializable {

	public String appPackage = "unknown";
	public String appVersion = "unknown";
	public int appVersionCode = 0;
	public String phoneModel = "unknown";
	public String androidVersion = "unknown";
	public String exceptionMessage = "";
	public String stackTrace = "";
	public DateTimeValue dateFormatter = new DateTimeValue();

	
	public static String buildReport(CrashReport report) {
		StringBuffer sb = new StringBuffer();
		
		
		// Reads the static ServerConfig values, so before they are assigned this line prints
		// null:-1.
		sb.append("\n   === ServerAddress:    " + ServerConfig.getServerAddress() + ":" + ServerConfig.getServerPort());
		sb.append("\n   === AppPackage:       " + report.appPackage );		
		sb.append("\n   === AppVersion:       " + report.appVersion);
		sb.append("\n   === AppVersionCode:   " + report.appVersionCode);		
		sb.append("\n   === PhoneModel:       " + report.phoneModel );
		sb.append("\n   === AndroidVersion:   " + report.androidVersion );
		sb.append("\n   === ExceptionTime:    " + report.dateFormatter.format("yyyy-MM-dd HH:mm:ss") );
		sb.append("\n   === ExceptionMessage:\n" + report.exceptionMessage );
		sb.append("\n   === StacTrace:\n" + report.stackTrace + "\n" );

		return sb.toString();
	}
	

	public static String stackTraceToString(Throwable throwable) {
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(printWriter);

		Throwable cause = throwable;

		// Throwable.printStackTrace already prints the Caused by sections, so each cause's frames
		// appear again here as a separate trace.
		while (cause.getCause() != null) {
			cause = cause.getCause();
			cause.printStackTrace(printWriter);
		}

		String stacktraceAsString = result.toString();
		printWriter.close();

		try {
			// StringWriter.close has no effect, and the empty catch exists only because close
			// declares IOException.
			result.close();
		} catch (IOException ioe) {
		}

		return stacktraceAsString;
	}
}
