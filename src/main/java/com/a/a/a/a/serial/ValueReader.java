/*
 * Reads typed values one after another from a serialized source. Callers must read the same types
 * in the same order the writer used, and each read may fail with IOException.
 */
package com.a.a.a.a.serial;

import java.io.IOException;

@SuppressWarnings("all")
public interface ValueReader 
{
	SerialObject	readObject(Class clazz) throws IOException;

	byte[]			readBytes() throws IOException;
	
	boolean			readBoolean() throws IOException;
	byte			readByte() throws IOException;
	short			readShort() throws IOException;
	int				readInt() throws IOException;
	long			readLong() throws IOException;
	float			readFloat() throws IOException;
	double			readDouble() throws IOException;
	
	String			readString() throws IOException;
}
