// Stand-in for the library's log server (log.service.example:4529, reached by UploadThread through
// ServerConfig's log server setting): listens on 127.0.0.1, reads each upload as UploadThread writes it
// (a SessionMessage's Call_ fields) and keeps the uploaded records.
package com.ads.sdk.client.core.server;

import com.a.a.a.a.stream.StreamReader;
import com.app.sdk.client.core.serial.FieldWriter;
import com.app.sdk.client.core.support.Record;
import com.app.sdk.client.core.support.SessionMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class LogServer extends Thread {
    public final BlockingQueue<Record> records = new LinkedBlockingQueue<Record>();
    private final ServerSocket server;

    public LogServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        setDaemon(true);
        start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                SessionMessage message = new SessionMessage();
                FieldWriter.readWithPrefix(message, "Call_", new StreamReader(socket.getInputStream()));
                for (Object record : message.Call_records) {
                    records.add((Record) record);
                }
            } catch (Exception e) {
                // a broken upload is dropped, as a server would
            }
        }
    }

    public void close() throws IOException {
        server.close();
    }
}
