/*
 * Writes typed values one after another. The order of the writes sets the layout that a
 * ValueReader must follow when reading back.
 */
package com.a.a.a.a.serial;

public interface ValueWriter 
{
	void   	writeString(String value);
	void   	writeObject(SerialObject value);

	void   	writeBoolean(boolean value);	
	void   	writeByte(byte value);
	void   	writeShort(short value);
	void   	writeInt(int value);
	void   	writeLong(long value);
	void   	writeFloat(float value);
	void   	writeDouble(double value);
	void   	writeBytes(byte[] value);	
}
