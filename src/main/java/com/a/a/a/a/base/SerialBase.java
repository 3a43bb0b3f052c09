package com.a.a.a.a.base;

import com.a.a.a.a.serial.SerialHandler;
import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.Serializable;

public abstract class SerialBase implements SerialObject, Serializable 
{
	private static SerialHandler handler = null;
	
	public static void setHandler(SerialHandler h)
	{
		handler = h;
	}
	
	public static boolean isCompatible(Class 자신, Class 대상)
	{
		if(handler!=null) return handler.isCompatible(자신, 대상);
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
