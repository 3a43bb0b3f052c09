/*
 * Base for nullable value wrappers. Each serialized value starts with a boolean null flag, and
 * subclasses write their payload after it only when the flag is false.
 */
package com.a.a.a.a.value;

import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;
import java.io.Serializable;

public abstract class AbstractValue implements SerialObject, Serializable {
	protected boolean isNull;
	
	@Override
	public void readFrom(ValueReader reader) throws IOException {
		isNull = reader.readBoolean();
	}

	@Override
	public void writeTo(ValueWriter writer) {
		writer.writeBoolean(isNull);
	}

}
