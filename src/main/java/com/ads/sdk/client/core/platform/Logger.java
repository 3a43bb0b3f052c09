package com.ads.sdk.client.core.platform;

import android.util.Log;

import com.a.a.a.a.report.CrashReport;
import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.report.ReportLogger;
import com.app.sdk.client.core.support.Record;

public final class Logger implements ReportLogger {
    @Override
    public final void info(String message) {
    	Log.v(ReportLog.getTag(), message);
    }

    @Override
    public final void infoDetail(String label, String note) {
    	Record record = new Record();
        record.label = label;
        record.note = note;
        UploadThread.upload(record);
    }

    @Override
    public final void errorDetail(Throwable throwable, String detail) {
        if (ReportLog.isEnabled()){
            if (detail != null)
                debug(detail);
            debug(CrashReport.stackTraceToString(throwable));
        }
        CrashHandler.reportException(throwable, detail);
    }

    // prefixes the message with the calling class, method and line
    @Override
    public final void warn(String message) {
    	String className = Thread.currentThread().getStackTrace()[4].getClassName();
        Log.d(ReportLog.getTag(), String.format("%-40s - %s", String.format("%s.%s:%d", className.substring(className.lastIndexOf(".") + 1), Thread.currentThread().getStackTrace()[4].getMethodName(), Thread.currentThread().getStackTrace()[4].getLineNumber()), message));
    }

    @Override
    public final void debug(String message){
        Log.e(ReportLog.getTag(), message);
    }
}
