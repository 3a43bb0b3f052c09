package com.ads.sdk.client.core.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import com.a.a.a.a.base.SerialBase;
import com.a.a.a.a.reflect.ReflectionSerializer;
import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.report.ServerConfig;
import com.a.a.a.a.sender.MessageSender;
import com.ads.sdk.client.core.protocol.MessageType;
import com.ads.sdk.client.core.server.LogServer;
import com.ads.sdk.client.core.server.MessageServer;
import com.app.sdk.client.core.message.AbstractMessage;
import com.app.sdk.client.core.support.Record;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The library as App.initialize would set it up; the licence check refuses this app, so tests start behind it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryServersTest extends ServerConfig {

    public static class Echo extends AbstractMessage {
        public String Call_Text = "";
        public int Call_Steps;
        public String Reply_Text = "";
        public int Reply_Steps;
    }

    private Application app;
    private LogServer logServer;
    private final List<String> seen = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field context = App.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, (ContextProvider) () -> app);
        ReportLog.init("JMTest", true, new Logger());
        SerialBase.setHandler(new ReflectionSerializer());
        CrashHandler.install(app);
        logServer = new LogServer();
        logServerAddress = "127.0.0.1";
        logServerPort = logServer.getPort();
        serverId = "127.0.0.1";
        serverAddress = "127.0.0.1";
        MessageType.register(new MessageType[] {new MessageType("Echo", Echo.class)});
    }

    @After
    public void tearDown() throws Exception {
        logServer.close();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.previousHandler);
        CrashHandler.previousHandler = null;
    }

    private static void joinUploads() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof UploadThread) t.join(10000);
        }
    }

    @Test
    public void reportedExceptionIsQueuedOfflineAndUploadedWithTheNext() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        CrashHandler.reportException(new IllegalStateException("first", new RuntimeException("root cause")), "saving steps");
        joinUploads();
        File queue = app.getFileStreamPath("JMLog_v1.cookie");
        assertTrue(queue.length() > 0);

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        CrashHandler.reportException(new IllegalArgumentException("second"), null);
        joinUploads();
        Record first = logServer.records.poll(10, TimeUnit.SECONDS);
        Record second = logServer.records.poll(10, TimeUnit.SECONDS);
        assertFalse(queue.exists());
        assertEquals("CaughtException", first.label);
        assertTrue(first.note, first.note.contains("=== AppPackage:       com.eunse.youyangjibu")
                && first.note.contains("=== AppVersion:       1.0")
                && first.note.contains("=== PhoneModel:       " + Build.MODEL)
                && first.note.contains("=== ExceptionMessage:\nsaving steps")
                && first.note.contains("java.lang.IllegalStateException: first")
                && first.note.contains("Caused by: java.lang.RuntimeException: root cause"));
        assertTrue(second.note, second.note.contains("java.lang.IllegalArgumentException: second"));
    }

    @Test
    public void uncaughtExceptionIsUploaded() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        joinUploads();
        Record record = logServer.records.poll(10, TimeUnit.SECONDS);
        assertEquals("UncaughtException", record.label);
        assertTrue(record.note, record.note.contains("Uncaught Exception!!!") && record.note.contains("IllegalStateException: boom"));
    }

    @Test
    public void messageGetsReplyFieldsFromServerOrFailsAfterRetries() throws Exception {
        MessageServer server = new MessageServer(Echo.class);
        serverPort = server.getPort();
        Echo echo = new Echo();
        echo.Call_Text = "hello";
        echo.Call_Steps = 1234;
        send(echo);
        server.close();
        assertEquals("[success, finish]", seen.toString());
        assertEquals("hello", echo.Reply_Text);
        assertEquals(1234, echo.Reply_Steps);

        ServerSocket closed = new ServerSocket(0);
        serverPort = closed.getLocalPort();
        closed.close();
        seen.clear();
        Echo lost = new Echo();
        send(lost);
        assertEquals("[failure, finish]", seen.toString());
        assertEquals("", lost.Reply_Text);
        long tries = ShadowLog.getLogsForTag("JMTest").stream()
                .filter(l -> l.msg.startsWith("*** Interrupted via SocketException")).count();
        assertEquals(2, tries);
    }

    @Test
    public void recordsStayQueuedWhileTheLogServerIsDown() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        logServerPort = closed.getLocalPort();
        closed.close();
        CrashHandler.reportException(new IllegalStateException("kept"), null);
        joinUploads();
        logServerPort = logServer.getPort();
        CrashHandler.reportException(new IllegalStateException("next"), null);
        joinUploads();
        Record first = logServer.records.poll(10, TimeUnit.SECONDS);
        assertTrue(first.note, first.note.contains("IllegalStateException: kept"));
    }

    @Test
    public void offlineMessageReportsFailure() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        send(new Echo());
        assertEquals("[failure, finish]", seen.toString());
    }

    @Test
    public void screenSizeFollowsThePortraitDisplay() {
        android.view.Display display = ((android.view.WindowManager) app.getSystemService("window")).getDefaultDisplay();
        assertEquals(display.getHeight(), NetworkUtil.getScreenHeight());
        assertEquals(display.getWidth(), NetworkUtil.getScreenWidth());
    }

    private void send(AbstractMessage message) throws InterruptedException {
        MessageSender sender = new MessageSender(message)
                .setSuccessCallback(m -> seen.add("success"))
                .setFailureCallback(m -> seen.add("failure"))
                .setFinishCallback(m -> seen.add("finish"));
        sender.start();
        sender.join(30000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializeRefusesThisApp() {
        assertThrows(IllegalArgumentException.class, () -> App.initialize(() -> app, "127.0.0.1", "127.0.0.1",
                1, new MessageType[0], "JMTest", true));
        assertNull(App.getHandler());
    }
}
