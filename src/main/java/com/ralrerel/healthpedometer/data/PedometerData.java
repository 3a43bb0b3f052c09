/*
 * Holds one pedometer record's id, create date, update time, step counts, calorie, distance and
 * goal step. It moves the record between processes as a Parcel or into the table as ContentValues.
 * writeToParcel and readFromParcel use the same field order, which PedometerCreator depends on to
 * rebuild an object. The no-argument constructor plus the setters let a record be built one field
 * at a time.
 */
package com.ralrerel.healthpedometer.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class for Pedometer Data that will be inserted into database.
 */
public class PedometerData implements Parcelable {

    /**
     * The Parcelable machinery finds this creator under the name CREATOR, and it calls the Parcel
     * constructor below.
     */
    public static final Creator CREATOR = new PedometerCreator();

    /**
     * Starts at -1 until a constructor, setId or readFromParcel assigns a row id.
     */
    private long id = -1;

    private long createDate;

    private long updateTime = 0;

    private int stepCount;

    private int runSteps;

    private int walkSteps;

    private float calorie;

    private float distance;

    private int goalStep;

    public PedometerData() {
        //Nothing to do.
    }

    public PedometerData(long id,long createDate, long updateTime, int stepCount, int runSteps,int walkSteps, float calorie,
                         float distance, int goalStep) {
        this.id = id;
        this.createDate = createDate;
        this.updateTime = updateTime;
        this.stepCount = stepCount;
        this.runSteps = runSteps;
        this.walkSteps = walkSteps;
        this.calorie = calorie;
        this.distance = distance;
        this.goalStep = goalStep;
    }

    /**
     * Reads the fields in exactly the order that writeToParcel wrote them.
     */
    public PedometerData(Parcel in) {
        readFromParcel(in);
    }

    public long getId() {
        return id;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The order must match writeToParcel field for field. Changing one method without the other
     * shifts every later value, for example reading runSteps into stepCount.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        createDate = in.readLong();
        updateTime = in.readLong();
        stepCount = in.readInt();
        runSteps = in.readInt();
        walkSteps = in.readInt();
        calorie = in.readFloat();
        distance = in.readFloat();
        goalStep = in.readInt();
    }

    public long getCreateDate() {
        return createDate;
    }


    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setRunSteps(int runSteps) {
        this.runSteps = runSteps;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setWalkSteps(int walkSteps){
        this.walkSteps = walkSteps;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public int getWalkSteps(){
        return walkSteps;
    }

    public float getCalorie() {
        return calorie;
    }

    public float getDistance() {
        return distance;
    }

    public int getGoalStep() {
        return goalStep;
    }

    /**
     * Writes all nine fields, _id included, so inserting these values sets the row's primary key
     * to this object's id instead of letting SQLite choose one. The speed column is not written.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(HealthPedometerTable.COLUMN_ID, id);
        values.put(HealthPedometerTable.COLUMN_CREATE_DATE, createDate);
        values.put(HealthPedometerTable.COLUMN_UPDATE_TIME, updateTime);
        values.put(HealthPedometerTable.COLUMN_STEP_COUNT, stepCount);
        values.put(HealthPedometerTable.COLUMN_RUN_STEPS, runSteps);
        values.put(HealthPedometerTable.COLUMN_WALK_STEPS, walkSteps);
        values.put(HealthPedometerTable.COLUMN_CALORIE, calorie);
        values.put(HealthPedometerTable.COLUMN_DISTANCE, distance);
        values.put(HealthPedometerTable.COLUMN_GOAL_STEP, goalStep);
        return values;
    }

    /**
     * Writes the nine fields in the order readFromParcel expects; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(createDate);
        dest.writeLong(updateTime);
        dest.writeInt(stepCount);
        dest.writeInt(runSteps);
        dest.writeInt(walkSteps);
        dest.writeFloat(calorie);
        dest.writeFloat(distance);
        dest.writeInt(goalStep);
    }
}
