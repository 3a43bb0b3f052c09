package com.app.sdk.client.core.serial;

import com.a.a.a.a.base.ObjectComparator;

import java.lang.reflect.Field;

final class FieldNameComparator implements ObjectComparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        Field f1 = (Field)obj1;
        Field f2 = (Field)obj2;
        return f1.getName().compareTo(f2.getName());
    }
}
