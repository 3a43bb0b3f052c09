/*
 * Decodes values from any InputStream through a DataInputStream, in the big-endian,
 * length-prefixed layout the writers in this package produce. Scalars map straight onto
 * DataInputStream calls, while byte arrays and strings read a 4-byte length and then that many
 * bytes through readLengthBytes. readObject builds an instance by reflection and lets it read
 * itself from this reader.
 */
package com.a.a.a.a.stream;

import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements ValueReader{

	public DataInputStream input;
	
	public StreamReader(InputStream in) {
		this.input = new DataInputStream(in);
     }

    @Override
    public final SerialObject readObject(Class clazz) throws IOException {
        SerialObject obj;
        try {
            obj = (SerialObject) clazz.newInstance();
        } catch (IllegalAccessException e) {
            throw new IOException(e.toString());
        } catch (InstantiationException e) {
            throw new IOException(e.toString());
        }
        obj.readFrom(this);
        return obj;
    }	

	@Override
	public final byte[] readBytes() throws IOException {
		int len = input.readInt();
		if (len < 0) {
			throw new IOException("Length is minus, " + len);
		}
		return readLengthBytes(len);
	}

	/**
	 * Lengths up to 8192 are read with one readFully; larger ones are copied in chunks, so memory
	 * grows only as bytes actually arrive. For len 20000 the loop reads at most 8192, 8192 and
	 * 3616 bytes, and a stream that ends early throws EOFException.
	 */
	private byte[] readLengthBytes(int len) throws IOException {
		final int chunk = 8192;
		if (len <= chunk) {
			byte[] bytes = new byte[len];
			input.readFully(bytes);
			return bytes;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		byte[] buf = new byte[chunk];
		int remaining = len;
		while (remaining > 0) {
			int n = input.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	@Override
	public final boolean readBoolean() throws IOException {
		return input.readBoolean();
	}

	@Override
	public final byte readByte() throws IOException {
		return input.readByte();
	}

	@Override
	public final short readShort() throws IOException {
		return input.readShort();
	}

	@Override
	public final int readInt() throws IOException {
		return input.readInt();
	}

	@Override
	public final long readLong() throws IOException {
		return input.readLong();
	}

	@Override
	public final float readFloat() throws IOException {
		return input.readFloat();
	}

	@Override
	public final double readDouble() throws IOException {
		return input.readDouble();
	}

	@Override
	public final String readString() throws IOException {
		int utflen = input.readInt();
		String szRet = null;
		
		// -1 means null, anything below -1 is rejected, 0 gives "" and any other length is decoded
		// as UTF-8.
		if (utflen == -1)
		{
			szRet = null;
		}
		else if (utflen < -1) {
			throw new IOException("UTF Length is minus, " + utflen);
		}
		else
		{
			if (utflen > 0){
				byte[] bytearray = readLengthBytes(utflen);
				szRet = new String(bytearray, "UTF-8");
			}else
				szRet = "";
		}
		
		return szRet;
	}
}
