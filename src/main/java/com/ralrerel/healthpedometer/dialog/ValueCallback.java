/*
 * Receives results from the picker dialogs: a cleared state, a choice index, one float or three
 * ints.
 */
package com.ralrerel.healthpedometer.dialog;

public interface ValueCallback {
    public abstract void clear();

    public abstract void setChoice(int choice);

    public abstract void setValue(float value);

    public abstract void setValues(int value, int value2, int value3);

}
