/*
 * Routes serialization of every subclass through one process-wide handler installed by setHandler.
 * Until a handler is installed, readFrom and writeTo do nothing, toText returns null and
 * isCompatible returns false. The final overrides keep subclasses from bypassing the handler.
 */
package com.a.a.a.a.base;

import com.a.a.a.a.serial.SerialHandler;
import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.Serializable;

public abstract class SerialBase implements SerialObject, Serializable 
{
	/**
	 * Static and shared by all subclasses, so the last setHandler call replaces the handler for
	 * everyone.
	 */
	private static SerialHandler handler = null;
	
	public static void setHandler(SerialHandler handler)
	{
		SerialBase.handler = handler;
	}
	
	public static boolean isCompatible(Class sourceClass, Class targetClass)
	{
		if(handler!=null) return handler.isCompatible(sourceClass, targetClass);
		return false;
	}
	
	@Override
	public final void readFrom(ValueReader reader)
	{
		if(handler!=null) handler.deserialize(this, reader);		
	}
 
	@Override
	public final void writeTo(ValueWriter writer)
	{
		if(handler!=null) handler.serializeTo(this, writer);
	}
	
	@Override
	public final String toText()
	{
		return (handler!=null) ? handler.serialize(this) : null;	
	}
	
	
	
}
