/*
 * Wraps a point in time kept in a DateTimeValue formatter. It serializes as the null flag followed
 * by the time in milliseconds as a long.
 */
package com.a.a.a.a.value;

import com.app.sdk.client.core.data.DateTimeValue;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public class DateValue extends AbstractValue {
	private DateTimeValue formatter = new DateTimeValue();

	@Override
	public final void readFrom(ValueReader reader) throws IOException {
		super.readFrom(reader);
		if (!isNull) {
			// The long read here is the millisecond count that writeTo stores from getTimeMillis.
			formatter.setTime(reader.readLong());
		}
	}

	@Override
	public final void writeTo(ValueWriter writer) {
		super.writeTo(writer);
		if (!isNull) {
			writer.writeLong(formatter.getTimeMillis());
		}
	}

	@Override
	public final String toText() {
		return toString();
	}

	@Override
	public String toString() {
		// Not final, so a subclass can change the display, and toText follows the change because
		// it calls toString.
		return formatter.formatDefault();
	}

}
