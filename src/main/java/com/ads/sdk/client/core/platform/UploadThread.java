package com.ads.sdk.client.core.platform;

import com.a.a.a.a.report.CrashReport;
import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.report.ServerConfig;
import com.app.sdk.client.core.support.Record;
import com.app.sdk.client.core.support.SessionMessage;
import com.a.a.a.a.stream.StreamReader;
import com.a.a.a.a.stream.StreamWriter;
import com.app.sdk.client.core.data.ObjectVector;
import com.app.sdk.client.core.serial.FieldWriter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.Semaphore;

final class UploadThread extends Thread {
    private static Semaphore uploadLock;
    private Record pendingLog;
    private ObjectVector cookieStore;

    static {
        uploadLock = new Semaphore(1);
    }

    private UploadThread(Record record) {
        pendingLog = null;
        cookieStore = null;
        pendingLog = record;
    }

    public static void upload(Record record) {
        new UploadThread(record).start();
    }

    @Override
    public final void run() {
        if(App.getContext().getContext() != null)
        {
            if(pendingLog != null)
            {
                try{
                    uploadLock.acquire();
                    cookieStore = new ObjectVector(Record.class);
                    FileInputStream inputStream = null;
                    try{
                        inputStream = App.openInputFile("JMLog_v1.cookie");
                        StreamReader streamReader = new StreamReader(inputStream);
                        cookieStore.readFrom(streamReader);
                        streamReader.input.close();
                        inputStream.close();
                        inputStream = null;
                    }catch(FileNotFoundException e) {
                    	cookieStore = new ObjectVector(Record.class);
                    }catch(IOException ex) {
                        cookieStore = new ObjectVector(Record.class);
                        ReportLog.debug(CrashReport.stackTraceToString(ex));
                    }finally{
                    	if(inputStream != null){
                    		try{
                    			inputStream.close();
                    		}catch(IOException e){}
                    	}
                    }
                    App.deleteCookie("JMLog_v1.cookie");
                    cookieStore.add(pendingLog);
                    // send the queued records when online, otherwise or when sending fails store them again
                    boolean sent = false;
                    if(NetworkUtil.isNetworkAvailable()){
                    	SessionMessage message = new SessionMessage();
                    	message.Call_source = ReportLog.getTag();
                    	message.Call_records = cookieStore;
                    	Socket socket = null;
                    	try{
                    		socket = new Socket(ServerConfig.getLogServerAddress(), ServerConfig.getLogServerPort());
                    		StreamWriter writer = new StreamWriter(socket.getOutputStream());
                    		FieldWriter.write(message, writer);
                    		writer.data.flush();
                    		sent = true;
                    	}catch(Throwable t){
                    		ReportLog.debug(CrashReport.stackTraceToString(t));
                    	} finally{
                    		if(socket != null) socket.close();
                    	}
                    }
                    if(!sent){
                    	FileOutputStream outputStream = null;
                    	try{
                    		try{
                    			outputStream = App.openOutputFile("JMLog_v1.cookie");
                    			StreamWriter writer = new StreamWriter(outputStream);
                    			cookieStore.writeTo(writer);
                    			writer.flushAndClose();
                    			outputStream.close();
                    			outputStream = null;
                    		}catch(FileNotFoundException e){
                    		}catch(IOException ex){
                    			ReportLog.debug(CrashReport.stackTraceToString(ex));
                    		}finally{
                    			if(outputStream != null){
                    				try{
                    					outputStream.close();
                    				}catch(IOException e){}
                    			}
                    		}
                    	}catch(Throwable t){
                    		ReportLog.debug(CrashReport.stackTraceToString(t));
                    	}
                    }
                }catch(Throwable t){
                    ReportLog.debug(CrashReport.stackTraceToString(t));
                }finally {
                    cookieStore = null;
                    uploadLock.release();
                }
            }
        }
    }
}
