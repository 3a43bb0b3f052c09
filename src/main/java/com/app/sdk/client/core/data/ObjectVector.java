package com.app.sdk.client.core.data;

import com.a.a.a.a.base.ObjectComparator;
import com.a.a.a.a.base.SerialBase;
import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public final class ObjectVector implements SerialObject, Serializable, Iterable {

	private Vector items = new Vector();
	private transient Class elementType = null;

	public ObjectVector(final Class type) {
		this();
		elementType = type;
	}
	
	public ObjectVector() {
		super();
	}
	
	public final int size() {
		return items.size();
	}
	
	public final Object get(int i) {
		return items.get(i);
	}

	@Override
	public final void readFrom(final ValueReader reader) throws IOException {
		if (elementType == null) {
			throw new IllegalArgumentException("Type cannot be null");
		}
		final int cnt = reader.readInt();
		items.clear();
		for (int i = 0; i < cnt; i++) {
			if ((SerialBase.isCompatible(elementType, String.class))) {
				items.add(reader.readString());
			} else if (SerialBase.isCompatible(elementType, SerialObject.class)) {
				items.add(reader.readObject(elementType));

			} else {
				throw new IllegalArgumentException("Unsupported Type");
			}
		}
	}

	@Override
	public final void writeTo(final ValueWriter writer) {
		writer.writeInt(items.size());
		for (int i = 0; i < items.size(); i++) {
			if ((SerialBase.isCompatible(elementType, String.class))) {
				writer.writeString((String) items.get(i));
			} else if (SerialBase.isCompatible(elementType, SerialObject.class)) {
				writer.writeObject((SerialObject) items.get(i));
			} else {
				throw new IllegalArgumentException("Unsupported Type");
			}
		}
	}

	public final void sort(final ObjectComparator sorter) {
		Collections.sort(items, new VectorComparator(this, sorter));
	}

	public final void add(final Object value) {
		items.add(value);

	}

	@Override
	public final String toText() {
		StringBuilder builder = new StringBuilder(" JMVector { \n");
		for (int i = 0; i < items.size(); i++) {
			if ((SerialBase.isCompatible(elementType, String.class))) {
				builder.append((String) items.get(i) + ", \n");
			} else if (SerialBase.isCompatible(elementType, SerialObject.class)) {
				builder.append((SerialObject) items.get(i) + ", \n");
			} else {
				throw new IllegalArgumentException("Unsupported Type");
			}
		}
		builder.append(" } \n");
		return builder.toString();
	}

	@Override
	public final Iterator iterator() {
		return items.iterator();
	}

}
