/*
 * Debug-only logger whose settings are kept per calling source file, found by reading the stack
 * trace. Every public log method returns at once unless BuildConfig.DEBUG is set. It then checks
 * the file's enabled state and level flags before logMessage joins the arguments, splits long text
 * into chunks and writes them through android.util.Log. The setters store into static maps keyed
 * by the caller's file name without the .java suffix, so settings made in one file affect only log
 * calls from that file, and settings made through instance methods are shared by all Logger
 * objects.
 */
package com.ralrerel.healthpedometer.ui;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Logger {
    // Default chunk length of 2048 characters for one Log call; setMaxLength replaces it.
    static final int maxLogLength = 2 * 1024;
    static final String defaultTag = "debug";
    static final String emptyPrefix = "";
    static final boolean forceDisabled = false;

    static final int LEVEL_DEBUG = 0;
    static final int LEVEL_INFO = 1;
    static final int LEVEL_WARN = 2;
    static final int LEVEL_ERROR = 3;
    static final int LEVEL_VERBOSE = 4;

    public static int debugFlag = 1 << 0;
    public static int infoFlag = 1 << 1;
    public static int warnFlag = 1 << 2;
    public static int errorFlag = 1 << 3;
    // Not part of allFlags, so verbose output stays off for a file until setFlags includes this
    // bit.
    public static int verboseFlag = 1 << 4;

    static final int allFlags = debugFlag | infoFlag | warnFlag | errorFlag;

    static final boolean debugEnabled = com.ralrerel.healthpedometer.BuildConfig.DEBUG;
    public static int enabledFlags = allFlags;

    // Index into the stack trace: 0 is the stack-reading helper, 1 the public Logger method, 2 the
    // code that called it.
    public static int callerDepth = 2;                 // if you add more depth, like wrapping Logger, this depth must be adjusted accordingly

    // The maps below are keyed by caller file name: tags are prepended to messages, enabledByTag
    // switches a file on or off, enabledByFile adds the method name to the location, flagsByTag
    // holds level masks and prefixes become the Android log tag.
    private static Map tags = new HashMap();
    private static Map enabledByTag = new HashMap();
    private static Map enabledByFile = new HashMap();
    private static int maxMessageLength = maxLogLength;

    private static Map flagsByTag = new HashMap();
    private static Map prefixes = new HashMap();

    public Logger() {
    }

    public static String callerFileName() {
        return fileNameAt(callerDepth).replace(".java", "");
    }

    public static String fileNameAt(int callerDepth) {
        final StackTraceElement[] ste = new Exception().getStackTrace();
        String line = ste[callerDepth].getFileName();
        line = line.replace(".java", "");
        return line;
    }

    public static void printLog(int logLevel, String logTag, String logString) {
        switch (logLevel) {
            case LEVEL_DEBUG:
                Log.d(logTag, logString);
                break;
            case LEVEL_INFO:
                Log.i(logTag, logString);
                break;
            case LEVEL_WARN:
                Log.w(logTag, logString);
                break;
            case LEVEL_ERROR:
                Log.e(logTag, logString);
                break;
            case LEVEL_VERBOSE:
                Log.v(logTag, logString);
                break;
            default:
                Log.v(logTag, logString);
                break;
        }
    }

    private static void logMessage(int level, Object... message) {
        // Depth 3 skips fileNameAt, logMessage and the public level method to reach the logging
        // code's file.
        String callerTag = fileNameAt(3);
        boolean showMethodName = isFileEnabled(callerTag);
        String prefix = prefixFor(callerTag);
        String tag = tagFor(callerTag);

        String remaining = null;
        boolean firstLine = true;

        Exception exp = new Exception();
        remaining = joinMessages(message);
        // Inside logMessage, index 2 is the caller of the public level method, whose file, method
        // and line become the location.
        StackTraceElement ste = exp.getStackTrace()[2];

        // long messages are split into chunks of maxMessageLength; only the first carries the source location
        while (remaining != null && remaining.length() >= 0) {
            String messageLine = remaining;

            if (remaining.length() > maxMessageLength) {
                messageLine = remaining.substring(0, maxMessageLength);
            }

            if (firstLine) {
                String output = "[" + ste.getFileName().replace(".java", "") + ":";

                if (showMethodName)
                    output += ste.getMethodName() + ":";

                output += ste.getLineNumber() + "]" + messageLine;

                // The per-file prefix (default "debug") is passed as the Android tag, and the
                // per-file tag (default empty) leads the message text, giving for example
                // "[MainActivity:onCreate:42]started" when method names are enabled for the file.
                printLog(level, prefix, tag + output);
            } else {
                printLog(level, prefix, messageLine);
            }

            // The loop ends only when remaining becomes null; with the 2048 default, a
            // 5000-character message prints chunks of 2048, 2048 and 904 characters.
            if (remaining.length() > maxMessageLength) {
                remaining = remaining.substring(maxMessageLength, remaining.length());
            } else {
                remaining = null;
            }
            firstLine = false;
        }
    }

    public static void setEnabled(Boolean enabled) {
        // Outside debug builds a file is always stored as disabled, whatever is passed.
        if (debugEnabled && enabled) {
            enabledByTag.put(fileNameAt(callerDepth), true);
        } else {
            enabledByTag.put(fileNameAt(callerDepth), false);
        }
    }

    public static void debug(Object... message) {
        if (debugEnabled) {
            String tag = fileNameAt(callerDepth);
            if (isEnabled(tag) && ((flagsFor(tag) & debugFlag) == debugFlag)) {
                logMessage(LEVEL_DEBUG, message);
            }
        }
    }

    public static boolean isEnabled(String tag) {
        Boolean enabled = (Boolean) enabledByTag.get(tag);
        // Files never passed to setEnabled follow the build's debug setting.
        if ((enabled) == null) {
            return debugEnabled;
        } else {
            return enabled;
        }
    }

    public static String callerMethodName() {
        return methodNameAt(callerDepth);
    }

    public static String methodNameAt(int callerDepth) {
        final StackTraceElement[] ste = new Exception().getStackTrace();
        return ste[callerDepth].getMethodName();
    }

    public static void setPrefix(String prefix) {
        prefixes.put(fileNameAt(callerDepth), prefix);
    }

    // Missing entries give the empty string, so messages start directly with the location.
    private static String tagFor(String tag) {
        String tgt = (String) tags.get(tag);
        if ((tgt) == null) {
            return emptyPrefix;
        } else {
            return tgt;
        }
    }

    // Missing entries give "debug", which is used as the Android log tag.
    private static String prefixFor(String tag) {
        String tgt = (String) prefixes.get(tag);
        if ((tgt) == null) {
            return defaultTag;
        } else {
            return tgt;
        }
    }

    // Method names appear in the location only for files that called setFileEnabled(true).
    private static boolean isFileEnabled(final String tag) {
        Boolean enabled = (Boolean) enabledByFile.get(tag);
        if ((enabled) == null) {
            return false;
        } else {
            return enabled;
        }
    }

    public static void error(Object... message) {
        if (debugEnabled) {
            String tag = fileNameAt(callerDepth);
            if (isEnabled(tag) && ((flagsFor(tag) & errorFlag) == errorFlag)) {
                logMessage(LEVEL_ERROR, message);
            }
        }
    }

    public static String callerLineNumber() {
        return lineNumberAt(callerDepth);
    }

    public static String lineNumberAt(int callerDepth) {
        final StackTraceElement[] ste = new Exception().getStackTrace();
        return "" + ste[callerDepth].getLineNumber();
    }

    public void setTag(String tag) {
        tags.put(fileNameAt(callerDepth), tag);
    }

    public static void info(Object... message) {
        if (debugEnabled) {
            String tag = fileNameAt(callerDepth);
            if (isEnabled(tag) && ((flagsFor(tag) & infoFlag) == infoFlag)) {
                logMessage(LEVEL_INFO, message);
            }
        }
    }

    public static String callerLocation() {
        return locationAt(callerDepth);
    }

    public static String locationAt(int callerDepth) {
        final StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement element = ste[callerDepth];
        return "[ " + element.getFileName().replace(".java", "")
                + " : " + element.getLineNumber() + " ] ";
    }

    public static void verbose(Object... message) {
        if (debugEnabled) {
            String tag = fileNameAt(callerDepth);
            if (isEnabled(tag) && ((flagsFor(tag) & verboseFlag) == verboseFlag)) {
                logMessage(LEVEL_VERBOSE, message);
            }
        }
    }

    // Files without setFlags get debug, info, warn and error but not verbose.
    private static int flagsFor(String tag) {
        Integer flags = (Integer) flagsByTag.get(tag);
        if ((flags) == null) {
            return allFlags;
        } else {
            return flags;
        }
    }

    public void setFlags(int flags) {
        flagsByTag.put(fileNameAt(callerDepth), flags);
    }

    public static void logStackTrace() {
        // The new exception is turned into its stack trace text by joinMessages and logged at
        // error level.
        error(new Exception());
    }

    public static void warn(Object... message) {
        if (debugEnabled) {
            String tag = fileNameAt(callerDepth);
            if (isEnabled(tag) && ((flagsFor(tag) & warnFlag) == warnFlag)) {
                logMessage(LEVEL_WARN, message);
            }
        }
    }

    @SuppressWarnings("static-access")
    private static String joinMessages(Object... message) {
        String result = "";
        // Items are concatenated with no separator; a Throwable adds its full stack trace and a
        // null item adds nothing, so ("a", null, 3) gives "a3".
        for (Object item : message) {
            if (item instanceof Throwable) {
                result += Log.getStackTraceString((Throwable) item);
            } else if (item == null) {
                result += "";
            } else {
                result += item.toString();
            }
        }
        return result;
    }

    public void setFileEnabled(boolean enabled) {
        enabledByFile.put(fileNameAt(callerDepth), enabled);
    }

    public int getMaxLength() {
        return maxMessageLength;
    }

    // Changes the static chunk length used by every caller, not just this instance.
    public void setMaxLength(int maxLength) {
        Logger.maxMessageLength = maxLength;
    }
}
