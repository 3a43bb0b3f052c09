/*
 * Does the actual work behind SerialBase: serializing to text, writing into a ValueWriter, reading
 * from a ValueReader, and checking class compatibility.
 */
package com.a.a.a.a.serial;

public interface SerialHandler 
{
	String 	serialize(SerialObject obj);	
	void	deserialize(SerialObject obj, ValueReader reader);	
	void	serializeTo(SerialObject obj, ValueWriter writer);
	
	boolean isCompatible(Class sourceClass, Class targetClass);
}
