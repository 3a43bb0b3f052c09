/*
 * Encodes values onto an OutputStream through a DataOutputStream in big-endian order, using 4-byte
 * length prefixes for strings and byte arrays and -1 for a null string, the layout StreamReader
 * decodes. The ValueWriter methods declare no exceptions, so IOExceptions from the stream are
 * rethrown unchecked by sneakyThrow.
 */
package com.a.a.a.a.stream;

import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueWriter;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamWriter implements ValueWriter {
	
	OutputStream out;
	public DataOutputStream data;

	
	public StreamWriter(OutputStream out) {
		this.out = out;
		this.data = new DataOutputStream(out);
	}

	
	/**
	 * Flushes pending bytes, then closes the DataOutputStream, which also closes the wrapped
	 * OutputStream.
	 */
	public final void flushAndClose() throws IOException {
		data.flush();
		data.close();
	}

	@Override
	public final void writeByte(byte value) {
		try {
			data.writeByte(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeDouble(double value) {
		try {
			data.writeDouble(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeFloat(float value) {
		try {
			data.writeFloat(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeInt(int value) {
		try {
			data.writeInt(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeLong(long value) {
		try {
			data.writeLong(value);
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
		byte[] bytes;
		try {
			if (szUTF == null) {
				data.writeInt(-1);
			}
			else
			{
				bytes = szUTF.getBytes("UTF-8");
				data.writeInt(bytes.length);
				data.write(bytes);
				// Each non-null string forces a flush of the wrapped stream; other writes leave
				// flushing to flushAndClose.
				data.flush();
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeShort(short value) {
		try {
			data.writeShort(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeBoolean(boolean value) {
		try {
			data.writeBoolean(value);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void writeBytes(final byte[] buffer) {
		try {
			// Length first, then the raw bytes, the order StreamReader.readBytes expects.
			data.writeInt(buffer.length);
			data.write(buffer);
		}
		catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, so an IOException leaves the writer
		// without a throws clause.
		throw (T) thrown;
	}
}
