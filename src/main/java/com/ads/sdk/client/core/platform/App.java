package com.ads.sdk.client.core.platform;

import android.content.Context;
import android.os.Handler;

import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.report.ServerConfig;
import com.ads.sdk.client.core.protocol.MessageType;
import com.a.a.a.a.reflect.ReflectionSerializer;
import com.a.a.a.a.base.SerialBase;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class App extends ServerConfig {
	private static Handler handler = null;

	private static ContextProvider context = null;
	
	public static ContextProvider getContext() {
        return context;
    }

    public static FileInputStream openInputFile(String fileName) throws FileNotFoundException {
        return context.getContext().openFileInput(fileName);
    }

    public static void initialize(ContextProvider contextRef, String serverId, String serverAddress,
            int serverPort, MessageType[] types, String logTag, boolean logEnabled) {
        isAllowedPackage(contextRef.getClass().getName());
        isAllowedPackage(contextRef.getClass().getName());
        context = contextRef;
        handler = new Handler(context.getContext().getMainLooper());
        ReportLog.init(logTag, logEnabled, new Logger());
        SerialBase.setHandler(new ReflectionSerializer());
        CrashHandler.install(contextRef.getContext());
        ServerConfig.serverId = serverId;
        ServerConfig.serverAddress = serverAddress;
        ServerConfig.serverPort = serverPort;
        MessageType.register(types);
    }

    public static Handler getHandler() {
        return handler;
    }

    public static FileOutputStream openOutputFile(String fileName) throws FileNotFoundException {
        return context.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    public static boolean deleteCookie(String fileName) {
        return context.getContext().deleteFile(fileName);
    }
}
