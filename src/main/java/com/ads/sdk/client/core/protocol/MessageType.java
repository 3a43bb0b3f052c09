package com.ads.sdk.client.core.protocol;

public final class MessageType {
    private static MessageType[] table = null;
    private String name;
    private Class type;

    public MessageType(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    public static String nameOf(Class clazz) {
        for (MessageType entry : table) {
            if (entry.type.equals(clazz)) {
                return entry.name;
            }
        }
        throw new IllegalArgumentException("Invalid message class: " + clazz);
    }

    public static void register(MessageType[] types) {
        table = types;
    }
}
