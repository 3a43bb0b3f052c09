/*
 * Wraps a string that serializes as the null flag plus, when not null, the string itself.
 */
package com.a.a.a.a.value;

import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public class StringValue extends AbstractValue {
	
    private String value;
    
	@Override
	public final void readFrom(ValueReader reader) throws IOException {
		super.readFrom(reader);
		// A null flag leaves value untouched and reads nothing more from the stream.
		if (!isNull) {
			value = reader.readString();
		}
	}

	@Override
	public final void writeTo(ValueWriter writer) {
		super.writeTo(writer);
		if (!isNull) {
			writer.writeString(value);
		}
	}
	
	@Override
	public final String toText() {
		return toString();
	}
	
	@Override
	public String toString() {
		// Returns the field directly, so a fresh instance yields null from both toString and
		// toText.
		return value;
	}

}
