package com.a.a.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.a.a.a.a.base.SerialBase;
import com.a.a.a.a.reflect.ReflectionSerializer;
import com.a.a.a.a.stream.RandomAccessStream;
import com.a.a.a.a.stream.StreamReader;
import com.a.a.a.a.stream.StreamWriter;
import com.a.a.a.a.value.DateValue;
import com.a.a.a.a.value.EnumValue;
import com.adlivo.core.model.AdViewType;
import com.ads.sdk.client.core.model.Location;
import com.app.sdk.client.core.data.ObjectVector;
import com.app.sdk.client.core.message.AbstractMessage;
import com.app.sdk.client.core.serial.FieldWriter;
import com.app.sdk.client.core.support.CipherUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;

public class SerializationTest {

    public static class Sample extends SerialBase {
        public Location place = new Location();
        public DateValue when = new DateValue();
        public EnumValue kind = new EnumValue();
        public ObjectVector tags = new ObjectVector(String.class);
        public String name = "";
        public AdViewType view = AdViewType.Full;
        public boolean on;
        public byte b;
        public short s;
        public int i;
        public long l;
        public float f;
        public double d;
        public byte[] raw = new byte[0];
    }

    public static class Unsupported extends SerialBase {
        public char c = 'x';
    }

    public static class Ping extends AbstractMessage {
        public String Call_Text = "hi";
        public int Call_Count = 3;
        public String Reply_Text = "";
        public int other = 5;
    }

    public static class SecurePing extends Ping {
        @Override
        public boolean isValid() {
            return true;
        }
    }

    @Before
    public void setUp() {
        SerialBase.setHandler(new ReflectionSerializer());
    }

    @Test
    public void everyFieldTypeRoundTripsAndShowsInText() throws Exception {
        Sample a = new Sample();
        a.place.valid = true;
        a.place.latitude = 37.5;
        a.place.address = "Seoul";
        a.tags.add("x");
        a.tags.add("y");
        a.name = "walk";
        a.view = AdViewType.Banner;
        a.on = true;
        a.b = 7;
        a.s = -3;
        a.i = 42;
        a.l = 1L << 40;
        a.f = 1.5f;
        a.d = 2.25;
        a.raw = new byte[] {1, 2, 3};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        a.writeTo(new StreamWriter(out));

        Sample b = new Sample();
        b.readFrom(new StreamReader(new ByteArrayInputStream(out.toByteArray())));
        assertEquals(a.toText(), b.toText());
        assertArrayEquals(a.raw, b.raw);
        assertEquals("Seoul", b.place.address);
        assertEquals(AdViewType.Banner, b.view);
        String text = b.toText();
        assertTrue(text, text.startsWith(" JMStructure { \n(b: 7), \n(d: 2.25), \n(f: 1.5), \n(i: 42), \n(kind: null), "));
        assertTrue(text, text.contains("(raw: ByteArray Length:3)") && text.contains("(tags:  JMVector { \nx, \ny, \n } \n)"));

        assertThrows(IOException.class, () -> new Unsupported().writeTo(new StreamWriter(new ByteArrayOutputStream())));
        assertThrows(IOException.class, () -> new Unsupported().toText());
    }

    @Test
    public void freshEnumValueReadsAndWritesBackAName() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamWriter w = new StreamWriter(out);
        w.writeBoolean(false);
        w.writeString("Banner");
        w.data.flush();
        EnumValue kind = new EnumValue();
        kind.readFrom(new StreamReader(new ByteArrayInputStream(out.toByteArray())));
        assertEquals("Banner", kind.toString());
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        StreamWriter w2 = new StreamWriter(again);
        kind.writeTo(w2);
        w2.data.flush();
        assertArrayEquals(out.toByteArray(), again.toByteArray());
    }

    @Test
    public void randomAccessStreamReadsWhatItWroteAtPositions() throws Exception {
        File file = File.createTempFile("ras", ".bin");
        file.deleteOnExit();
        RandomAccessStream st = new RandomAccessStream(file.getPath());
        Location loc = new Location();
        loc.longitude = 127.0;
        st.writeInt(7);
        long atText = st.file.getFilePointer();
        st.writeString("héllo");
        st.writeString(null);
        long atObject = st.file.getFilePointer();
        st.writeObject(loc);
        long atBytes = st.file.getFilePointer();
        st.writeBytes(new byte[] {9, 8});
        st.writeDouble(0.5);
        long atEnd = st.file.getFilePointer();
        st.writeInt(100);

        st.file.seek(atObject);
        assertEquals(127.0, ((Location) st.readObject(Location.class)).longitude, 0);
        st.file.seek(atText);
        assertEquals("héllo", st.readString());
        assertNull(st.readString());
        st.file.seek(0);
        st.writeInt(9);
        st.file.seek(0);
        assertEquals(9, st.readInt());
        st.file.seek(atBytes);
        assertArrayEquals(new byte[] {9, 8}, st.readBytes());
        assertEquals(0.5, st.readDouble(), 0);
        st.file.seek(atEnd);
        assertThrows(EOFException.class, st::readBytes);
        st.close();
    }

    @Test
    public void fieldWriterWritesCallFieldsReadsReplyFieldsAndEncrypts() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FieldWriter.write(new Ping(), new StreamWriter(out));
        byte[] plain = out.toByteArray();
        StreamReader in = new StreamReader(new ByteArrayInputStream(plain));
        assertEquals(3, in.readInt());
        assertEquals("hi", in.readString());
        assertEquals(0, in.input.available());

        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        new StreamWriter(reply).writeString("back");
        Ping ping = new Ping();
        FieldWriter.readWithPrefix(ping, "Reply_", new StreamReader(new ByteArrayInputStream(reply.toByteArray())));
        assertEquals("back", ping.Reply_Text);
        assertEquals("hi", ping.Call_Text);

        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] iv = "fedcba9876543210".getBytes("UTF-8");
        CipherUtil.initKeys(key, iv);
        out.reset();
        FieldWriter.write(new SecurePing(), new StreamWriter(out));
        byte[] sealed = new StreamReader(new ByteArrayInputStream(out.toByteArray())).readBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        assertArrayEquals(plain, cipher.doFinal(sealed));
    }
}
