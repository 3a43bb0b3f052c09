/*
 * Maps Class objects to integer ids through a static table that setTable installs, so setTable
 * must run before idFor. idFor scans the table in order and returns the id of the first entry
 * whose type equals the class. It throws IllegalArgumentException when no entry matches.
 */
package com.app.sdk.client.core.serial;

public final class ClassIdMap {
    private static ClassIdMap[] table = null;
    private int classId;
    private Class type;

    public ClassIdMap(int classId, Class type) {
        this.classId = classId;
        this.type = type;
    }

    public static int idFor(Class clazz) {
        ClassIdMap[] entries;
        int count = (entries = table).length;
        for(int i = 0; i < count; ++i) {
            ClassIdMap map = entries[i];
            if(map.type.equals(clazz)) {
                return map.classId;
            }
        }
        throw new IllegalArgumentException("Invalid SMM Class: " + clazz);
    }

    public static void setTable(ClassIdMap[] entries) {
        table = entries;
    }
}
