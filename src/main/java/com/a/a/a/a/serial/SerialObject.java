/*
 * Contract for objects that read themselves from a ValueReader, write to a ValueWriter, and render
 * as text.
 */
package com.a.a.a.a.serial;

import java.io.IOException;

public interface SerialObject 
{
	void 	readFrom(ValueReader reader) throws IOException;
	void 	writeTo(ValueWriter writer);
	String 	toText();
}
