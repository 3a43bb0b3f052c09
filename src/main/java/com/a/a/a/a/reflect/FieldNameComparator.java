/*
 * Orders reflected fields alphabetically by name through String.compareTo, giving callers a fixed
 * field order; both arguments must be Field instances.
 */
package com.a.a.a.a.reflect;

import com.a.a.a.a.base.ObjectComparator;

import java.lang.reflect.Field;

/**
 * FieldName比较器
 */
public final class FieldNameComparator implements ObjectComparator {

    @Override
    public final int compare(Object val1, Object val2) {
        final Field field1 = (Field) val1;
        final Field field2 = (Field) val2;

        return field1.getName().compareTo(field2.getName());
    }
}
