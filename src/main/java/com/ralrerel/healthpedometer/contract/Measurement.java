/*
 * Holds a calorie and distance pair that the constructor always sets to 0.0f, derived from
 * DEFAULT_VALUE, next to the Token it is given.
 */
package com.ralrerel.healthpedometer.contract;

public class Measurement {

    public static final int DEFAULT_VALUE = 0;

    public final Float calorieValue;
    public final Float distanceValue;
    final Token handle;

    @SuppressWarnings("unused")
    public Measurement(Token token) {
        this.handle = token;
        this.calorieValue = DEFAULT_VALUE + 0.0f;
        this.distanceValue = DEFAULT_VALUE + 0.0f;
    }
}
