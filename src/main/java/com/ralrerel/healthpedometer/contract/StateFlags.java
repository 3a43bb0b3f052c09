/*
 * Defines the off and on states as 0 and 1, and keeps the Token it is given.
 */
package com.ralrerel.healthpedometer.contract;

public class StateFlags {

    public static final int STATE_OFF = 0;

    public static final int STATE_ON = 1;

    final Token holder;

    @SuppressWarnings("unused")
    public StateFlags(Token token) {
        this.holder = token;
    }
}
