package com.ads.sdk.client.core.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.a.a.a.a.report.CrashReport;
import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.report.ServerConfig;
import com.app.sdk.client.core.message.AbstractMessage;
import com.ads.sdk.client.core.protocol.MessageType;
import com.a.a.a.a.stream.StreamReader;
import com.a.a.a.a.stream.StreamWriter;
import com.app.sdk.client.core.serial.FieldWriter;

import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class NetworkUtil
{
    public NetworkUtil()
    {
    }

    public static int getScreenHeight()
    {
        Display display = ((WindowManager)App.getContext().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return App.getContext().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? display.getHeight() : display.getWidth();
    }

    private static boolean isNetworkConnected(ConnectivityManager manager, int networkType)
    {
        NetworkInfo networkInfo = manager.getNetworkInfo(networkType);
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    public static boolean sendMessage(AbstractMessage message, int timeoutMillis)
    {
        ServerConfig.getServerId();
        ServerConfig.getServerAddress();
        ServerConfig.getServerPort();
        return NetworkUtil.sendMessageSync(message, timeoutMillis);
    }

    public static int getScreenWidth()
    {
        Display display = ((WindowManager)App.getContext().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return App.getContext().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? display.getWidth() : display.getHeight();
    }

    private static boolean sendMessageSync(AbstractMessage message, int timeoutMillis) {
        boolean success;
        String s;
        Socket socket;
        success = false;
        s = "SendMessage Start ====================== " + message.getClass().getName();
        socket = null;
        try{
            socket = new Socket();
        	try {
        		socket.connect(new InetSocketAddress(InetAddress.getByName(ServerConfig.getServerId()), ServerConfig.getServerPort()), timeoutMillis);
			} catch (UnknownHostException e) {
				// first host could not be resolved, fall back to the second one
				socket.connect(new InetSocketAddress(InetAddress.getByName(ServerConfig.getServerAddress()), ServerConfig.getServerPort()), timeoutMillis);
			}
            socket.setSoTimeout(timeoutMillis);
            StreamWriter writer = new StreamWriter(socket.getOutputStream());
            writer.writeString(MessageType.nameOf(message.getClass()));
            FieldWriter.write(message, writer);
            writer.data.flush();
            StreamReader reader = new StreamReader(socket.getInputStream());
            if(reader.input.readBoolean())
            {
                AbstractMessage.isReady();
                FieldWriter.readWithPrefix(message, AbstractMessage.REPLY_PREFIX, reader);
                AbstractMessage.getDefaultIndex();
            }
            socket.close();
            success = true;
        }
        catch(SocketTimeoutException e)
        {
        	ReportLog.info("*** Interrupted via SocketException");
        	ReportLog.info(CrashReport.stackTraceToString(e));
        }
        catch(SocketException e)
        {
        	ReportLog.info("*** Interrupted via SocketException");
        	ReportLog.info(CrashReport.stackTraceToString(e));
        }
        catch(InterruptedIOException e)
        {
        	ReportLog.info("*** Interrupted via InterruptedIOException");
        	ReportLog.info(CrashReport.stackTraceToString(e));
        }
        catch(IllegalArgumentException e)
        {
        	ReportLog.info("*** Interrupted via IllegalArgumentException " + e.getMessage());
        	ReportLog.info(CrashReport.stackTraceToString(e));
        }
        catch(UnknownHostException e)
        {
        	ReportLog.info("*** UnknownHostException ");
        	ReportLog.info(CrashReport.stackTraceToString(e));
        }
        catch(Throwable throwable)
        {
        	ReportLog.errorDetail(throwable, message.getClass().getSimpleName());
        }
        finally
        {
            if(socket != null && socket.isConnected())
                try
                {
                    socket.close();
                }
                catch(Throwable ignored) { }
        }
        s = "SendMessage End======================== " + message.getClass().getName() + " result:" + success;
        return success;
    }

    public static boolean isNetworkAvailable() {
    	Context context = App.getContext().getContext();
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager == null)
            return false;
        if(NetworkUtil.isNetworkConnected(manager, ConnectivityManager.TYPE_MOBILE))
            return true;
        if(NetworkUtil.isNetworkConnected(manager, ConnectivityManager.TYPE_WIFI))
            return true;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
            return false;
        return NetworkUtil.isNetworkConnected(manager, ConnectivityManager.TYPE_WIMAX);
    }
}
