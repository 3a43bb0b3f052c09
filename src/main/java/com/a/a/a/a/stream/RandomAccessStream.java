/*
 * Reads and writes serialized values directly on a RandomAccessFile, acting as both ValueReader
 * and ValueWriter over one file handle and its shared position. Numbers use RandomAccessFile's
 * big-endian encoding, and strings and byte arrays carry a 4-byte length prefix, with -1 marking a
 * null string. The writer methods declare no exceptions, so write failures surface as the
 * underlying IOException rethrown unchecked through sneakyThrow. Callers open the file through a
 * constructor, read or write in sequence and call close when done.
 */
package com.a.a.a.a.stream;

import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 随机读取的stream
 */
public final class RandomAccessStream implements ValueReader, ValueWriter {

	public RandomAccessFile file = null;
	
	/**
	 * Opens the file for reading and writing, creating it if absent; on failure the error is only
	 * logged and file stays null, so later calls fail.
	 */
	public RandomAccessStream(String szFileName) {
		try {
			file = new RandomAccessFile(szFileName, "rw");
		} catch (FileNotFoundException e) {
			ReportLog.error(e);
		}
		
	}
	
	/**
	 * An open failure here reaches the caller; sMode is passed on as the RandomAccessFile mode,
	 * such as "r" or "rw".
	 */
	public RandomAccessStream(String szFileName, String sMode) throws FileNotFoundException{
			file = new RandomAccessFile(szFileName, sMode);
	}
	
    @Override
    public final SerialObject readObject(Class clazz) throws IOException {
        SerialObject obj;
        try {
            // clazz needs an accessible no-argument constructor; reflection failures become
            // IOException, and the new object then reads its own content from this stream.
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
	public final void writeByte(byte value) {
		try {
			file.writeByte(value);
		} catch (IOException e) {
			// The throw keyword satisfies the compiler's flow analysis; sneakyThrow itself never
			// returns.
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeDouble(double value) {
		try {
			file.writeDouble(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeFloat(float value) {
		try {
			file.writeFloat(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeInt(int value) {
		try {
			file.writeInt(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeLong(long value) {
		try {
			file.writeLong(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeObject(SerialObject value) {
		value.writeTo(this);
	}

	@Override
	public final void writeString(String szUTF) {
		byte[] bytearray;
		try {
			if (szUTF == null) {
				// -1 encodes null, kept distinct from 0 for an empty string.
				file.writeInt(-1);
			}
			else {
				// The prefix counts UTF-8 bytes, not chars: "é" is written as length 2 followed by
				// two bytes.
				bytearray = szUTF.getBytes("UTF-8");
				file.writeInt(bytearray.length);
				file.write(bytearray);
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeShort(short value) {
		try {
			file.writeShort(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeBoolean(boolean value) {
		try {
			file.writeBoolean(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeBytes(final byte[] buffer) {
		try {
			file.writeInt(buffer.length);
			file.write(buffer);
		}
		catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final byte[] readBytes() throws IOException {
		int len = readInt();
		if (len < 0) {
			throw new IOException("Length is minus, " + len);
		}
		// The declared length is checked against the bytes left in the file before allocating, so
		// a corrupt length gives EOFException rather than a huge array.
		if (len > file.length() - file.getFilePointer()) {
			throw new EOFException();
		}
		byte[] buffer = new byte[len];
		readFully(buffer);
		return buffer;
	}

	public final void readFully(byte[] b) throws IOException {
		file.readFully(b);
	}

	@Override
	public final boolean readBoolean() throws IOException {
		return file.readBoolean();
	}

	@Override
	public final byte readByte() throws IOException {
		return file.readByte();
	}

	@Override
	public final short readShort() throws IOException {
		return file.readShort();
	}

	@Override
	public final int readInt() throws IOException {
		return file.readInt();
	}

	@Override
	public final long readLong() throws IOException {
		return file.readLong();
	}

	@Override
	public final float readFloat() throws IOException {
		return file.readFloat();
	}

	@Override
	public final double readDouble() throws IOException {
		return file.readDouble();
	}

	@Override
	public final String readString() throws IOException {
		int utflen = file.readInt();
		String szRet = null;
		
        // Lengths of -1 and over 10 MiB both return null. For -1 nothing is skipped, while an
        // oversized length skips that many bytes so the next read starts after the string; lengths
        // below -1 throw.
        if ((utflen < 0) || (utflen > (10 * 1024 * 1024))) {
        	if (utflen < -1) throw new IOException("UTF Length is minus, " + utflen);
        	file.skipBytes(utflen);
        	return null;
        }

        byte[] bytearray = new byte[utflen];

        // A zero length yields "" rather than null, mirroring writeString.
        if (bytearray.length > 0){
        	file.readFully(bytearray);
        	szRet = new String(bytearray, "UTF-8");
        }else
        	szRet = "";
		
		return szRet;
	}
	
	public final void close(){
		try {
			file.close();
		} catch (IOException e){
			ReportLog.error(e);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the checked exception passes
		// through without being declared.
		throw (T) thrown;
	}
}
