/*
 * Declares a comparison contract that takes two untyped objects and returns an int.
 */
package com.a.a.a.a.base;

public interface ObjectComparator {
	
	int compare(Object a, Object b);

}
