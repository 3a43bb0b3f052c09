/*
 * Writes and reads a message by reflection over its public, non-static, non-final fields whose
 * names start with a given prefix. collectFields gathers those fields and sorts them with
 * FieldNameComparator, so reading and writing visit fields in the same order whatever order
 * getFields returns. write uses AbstractMessage.CALL_PREFIX. When the message reports isValid, the
 * fields are first written to a memory buffer, and the bytes returned by CipherUtil.encrypt are
 * written to the output in their place.
 */
package com.app.sdk.client.core.serial;

import com.app.sdk.client.core.data.ObjectVector;
import com.app.sdk.client.core.message.AbstractMessage;
import com.a.a.a.a.reflect.FieldNameComparator;
import com.a.a.a.a.reflect.ReflectionSerializer;
import com.a.a.a.a.stream.StreamReader;
import com.a.a.a.a.stream.StreamWriter;
import com.app.sdk.client.core.support.CipherUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public final class FieldWriter {
    private static ObjectVector collectFields(AbstractMessage message) {
        ObjectVector fields = new ObjectVector();
        // getFields returns public fields, inherited ones included; names starting with "this$"
        // are dropped along with final and static fields.
        Field[] fs = message.getClass().getFields();
        int count = fs.length;
        for(int i = 0; i < count; ++i) {
            Field field = fs[i];
            if(!field.getName().startsWith("this$")
                    && !Modifier.isFinal(field.getModifiers())
                    && !Modifier.isStatic(field.getModifiers())
                    && Modifier.isPublic(field.getModifiers())) {
                fields.add(field);
            }
        }
        fields.sort(new FieldNameComparator());
        return fields;
    }

    public static void write(AbstractMessage message, StreamWriter out) throws IOException {
        if(!message.isValid()) {
            writeWithPrefix(message, AbstractMessage.CALL_PREFIX, out);
        } else {
            // The buffer lets the whole serialized form go to CipherUtil.encrypt as one byte
            // array. The writer's data stream is flushed before toByteArray so that any bytes it
            // holds reach the buffer.
            ByteArrayOutputStream unencryptedBuffer = new ByteArrayOutputStream();
            StreamWriter unencryptedWriter = new StreamWriter(unencryptedBuffer);
            writeWithPrefix(message, AbstractMessage.CALL_PREFIX, unencryptedWriter);
            unencryptedWriter.data.flush();
            byte[] unencryptedBytes = unencryptedBuffer.toByteArray();
            out.writeBytes(CipherUtil.encrypt(unencryptedBytes));
            unencryptedWriter.flushAndClose();
            unencryptedBuffer.close();
        }
    }

    /**
     * Fills matching fields from reader in the sorted order that collectFields gives, so the
     * stream must have been written with the same prefix and the same set of fields.
     */
    public static void readWithPrefix(AbstractMessage message, String prefix, StreamReader reader) {
        ObjectVector list = collectFields(message);
        Iterator iterator = list.iterator();

        while(true) {
            while(iterator.hasNext()) {
                Field field = (Field)iterator.next();
                if(!field.getName().startsWith(prefix)) {
                    AbstractMessage.getDefaultIndex();
                } else {
                    ReflectionSerializer.readField(message, field, reader);
                }
            }

            return;
        }
    }

    private static void writeWithPrefix(AbstractMessage message, String prefix, StreamWriter writer) {
        ObjectVector list = collectFields(message);
        Iterator iterator = list.iterator();
        while(true) {
            while(iterator.hasNext()) {
                Field field = (Field)iterator.next();
                if(!field.getName().startsWith(prefix)) {
                    AbstractMessage.getDefaultIndex();
                } else {
                    ReflectionSerializer.writeField(message, field, writer);
                }
            }
            return;
        }
    }
}
