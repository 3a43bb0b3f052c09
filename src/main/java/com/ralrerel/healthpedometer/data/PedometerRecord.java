/*
 * Holds one record's id, create date, step counts, calorie, distance and goal step as public
 * mutable fields.
 */
package com.ralrerel.healthpedometer.data;

public class PedometerRecord {

    public long id;

    public long createDate;

    public int stepCount;

    public float calorie;

    public float distance;

    public int walkSteps;

    public int runSteps;

    public int goalStep;

}
