/*
 * Wraps an enum constant that is serialized by its name after the null flag.
 */
package com.a.a.a.a.value;

import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;

public final class EnumValue extends AbstractValue {

	@SuppressWarnings("rawtypes")
	private Enum value;
	private String name;

	public EnumValue() {
		// A fresh instance starts null, so writeTo emits only the flag until isNull is cleared.
		isNull = true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void readFrom(ValueReader reader) throws IOException {
		super.readFrom(reader);
		if (!isNull) {
			name = reader.readString();
			// The name becomes a constant again only when value already holds a constant of the
			// target enum type; otherwise only the name is kept.
			if (value != null) value = Enum.valueOf(value.getClass(), name);
		}
	}

	@Override
	public final void writeTo(ValueWriter writer) {
		super.writeTo(writer);
		if (!isNull) writer.writeString(value != null ? value.name() : name);
	}

	@Override
	public final String toText() {
		return toString();
	}

	@Override
	public final String toString() 
	{
		// Falls back to the stored name, which prints "null" when neither value nor name is set.
		return value != null ? value.name() : String.valueOf(name);
	}

}
