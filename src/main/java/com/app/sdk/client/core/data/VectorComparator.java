package com.app.sdk.client.core.data;

import com.a.a.a.a.base.ObjectComparator;

import java.util.Comparator;

final class VectorComparator implements Comparator {

	private final ObjectComparator sorter;
	
	final ObjectVector vector;
	
	VectorComparator(final ObjectVector vector, final ObjectComparator sorter) {
		this.vector = vector;
		this.sorter = sorter;
	}

	@Override
	public final int compare(final Object a, final Object b) {
		return sorter.compare(a, b);
	}

}
