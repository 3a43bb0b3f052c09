/*
 * Receives log output at info, warn and debug levels, plus detailed info entries and error
 * entries.
 */
package com.a.a.a.a.report;

public interface ReportLogger {

	void info(String message);

	void warn(String message);

	void debug(String message);
	
	void infoDetail(String msg, String detail);
	
	void errorDetail(Throwable throwable, String detail);

}
