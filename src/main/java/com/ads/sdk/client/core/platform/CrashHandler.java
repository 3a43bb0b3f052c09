package com.ads.sdk.client.core.platform;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.a.a.a.a.report.CrashReport;
import com.a.a.a.a.report.ReportLog;
import com.app.sdk.client.core.data.ObjectVector;

public final class CrashHandler extends com.app.sdk.client.core.support.CrashHandler {
    private static ObjectVector activityStack;
    private String filter;

    static {
        activityStack = new ObjectVector();
    }

    private static String getActivityNames() {
        if (activityStack.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            ObjectVector activities = activityStack;
            int i = activities.size() - 1;
            while (i >= 0) {
                stringBuilder.append(((Activity) activities.get(i)).getLocalClassName() + "\n");
                i -= 1;
            }
            return stringBuilder.toString();
        }
        return "";
    }

    public static void install(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appPackage = packageInfo.packageName;
            appVersion = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;
            androidVersion = Build.VERSION.RELEASE;
            phoneModel = Build.MODEL;
        } catch (PackageManager.NameNotFoundException e) {
            ReportLog.error(e);
        }
        // install the base handler only once, remembering the previous default
        if (previousHandler == null) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new com.app.sdk.client.core.support.CrashHandler());
            handlers.put(context.getPackageName(), new CrashHandler());
        }
    }

    public static void reportException(Throwable throwable, String detail) {
        ReportLog.infoDetail("CaughtException", CrashReport.buildReport(buildReport(throwable, detail)));
    }

    private static CrashReport buildReport(Throwable throwable, String detail) {
        CrashReport report = new CrashReport();
        fillReport(report, throwable);
        if (detail == null || detail.length() <= 0)
            report.exceptionMessage = getActivityNames();
        else
            report.exceptionMessage = detail + "\n" + getActivityNames();
        return report;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        boolean matched;
        if (filter == null)
            matched = true;
        else {
            // report only when some frame of the exception chain contains the filter
            matched = false;
            Throwable cause = throwable;
            while (cause != null && !matched) {
                StackTraceElement[] stackTrace = cause.getStackTrace();
                for (StackTraceElement element : stackTrace) {
                    if (element.toString().contains(filter)) {
                        matched = true;
                        break;
                    }
                }
                cause = cause.getCause();
            }
        }
        if (matched) {
            ReportLog.infoDetail("UncaughtException", CrashReport.buildReport(buildReport(throwable, "Uncaught Exception!!!")));
        }
    }
}
