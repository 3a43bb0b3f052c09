// Stand-in for the library's message server (ServerConfig's serverId / serverAddress and serverPort,
// reached by NetworkUtil.sendMessage): listens on 127.0.0.1, reads the message type name and the
// message's Call_ fields as the library writes them, and answers true followed by the message's
// Reply_ fields, each taken from the Call_ field of the same name.
package com.ads.sdk.client.core.server;

import com.a.a.a.a.reflect.ReflectionSerializer;
import com.a.a.a.a.stream.StreamReader;
import com.a.a.a.a.stream.StreamWriter;
import com.ads.sdk.client.core.protocol.MessageType;
import com.app.sdk.client.core.message.AbstractMessage;
import com.app.sdk.client.core.serial.FieldWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MessageServer extends Thread {
    private final ServerSocket server;
    private final Map<String, Class> types = new HashMap<String, Class>();

    public MessageServer(Class... messageClasses) throws IOException {
        for (Class type : messageClasses) {
            types.put(MessageType.nameOf(type), type);
        }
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
                StreamReader reader = new StreamReader(socket.getInputStream());
                AbstractMessage message = (AbstractMessage) types.get(reader.readString()).newInstance();
                FieldWriter.readWithPrefix(message, "Call_", reader);
                StreamWriter writer = new StreamWriter(socket.getOutputStream());
                writer.writeBoolean(true);
                Field[] fields = message.getClass().getFields();
                Arrays.sort(fields, (a, b) -> a.getName().compareTo(b.getName()));
                for (Field field : fields) {
                    int mod = field.getModifiers();
                    if (!field.getName().startsWith("Reply_") || Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                        continue;
                    }
                    try {
                        field.set(message, message.getClass().getField("Call_" + field.getName().substring(6)).get(message));
                    } catch (NoSuchFieldException e) {
                        // no Call_ counterpart: the reply keeps its default
                    }
                    ReflectionSerializer.writeField(message, field, writer);
                }
                writer.data.flush();
            } catch (Exception e) {
                // an unreadable request gets no answer
            }
        }
    }

    public void close() throws IOException {
        server.close();
    }
}
