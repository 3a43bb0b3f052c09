/*
 * Wraps an int that serializes as the null flag and then, only when not null, the int itself.
 */
package com.a.a.a.a.value;

import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;

public final class IntValue extends AbstractValue {
	@SuppressWarnings("unused")
	private int value;

	@Override
	public final void readFrom(ValueReader reader) throws IOException {
		super.readFrom(reader);
		if (!isNull) {
			// When the flag is true no int is read, so the next value in the stream starts right
			// after the flag.
			value = reader.readInt();
		}
	}

	@Override
	public final void writeTo(ValueWriter writer) {
		super.writeTo(writer);
		if (!isNull) writer.writeInt(value);
	}
	
	@Override
	public final String toText() {
		return toString();
	}

	@Override
	public final String toString() {
		// Prints the held int, 0 for a fresh instance, without checking isNull.
		return String.valueOf(value);
	}

}
