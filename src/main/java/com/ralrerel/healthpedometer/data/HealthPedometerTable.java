package com.ralrerel.healthpedometer.data;

/**
 * DataBase table for storing pedometer data.
 */
public class HealthPedometerTable {

    /**
     * Name of table that will store pedometer data.
     */
    public static final String TABLE_NAME = "health_pedometer";

    /**
     * Primary key.
     */
    public static final String COLUMN_ID = "_id";

    /**
     * Create date.
     */
    public static final String COLUMN_CREATE_DATE = "create_date";

    /**
     * Update time.
     */
    public static final String COLUMN_UPDATE_TIME = "updatetime";

    /**
     * Number of step counted in one update.
     */
    public static final String COLUMN_STEP_COUNT = "stepcount";

    /**
     * Number of running steps.
     */
    public static final String COLUMN_RUN_STEPS = "runsteps";

    /**
     * Number of walking steps.
     */
    public static final String COLUMN_WALK_STEPS = "walksteps";

    /**
     * Calories.
     */
    public static final String COLUMN_CALORIE = "calorie";

    /**
     * Speed.
     */
    public static final String COLUMN_SPEED = "speed";

    /**
     * The distance that user walks.
     */
    public static final String COLUMN_DISTANCE = "distance";

    /**
     * The user's step goal during recording this data.
     */
    public static final String COLUMN_GOAL_STEP = "goalstep";
}
