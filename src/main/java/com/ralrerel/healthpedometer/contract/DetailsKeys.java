/*
 * Holds string keys, each prefixed "details", for the id, time, step, walk, run, distance, calorie
 * and goal-step values of one entry.
 */
package com.ralrerel.healthpedometer.contract;

public class DetailsKeys {

    public static final String ID = "detailsid";

    public static final String TIME = "detailstime";

    public static final String STEP = "detailsstep";

    public static final String WALK = "detailswalk";

    public static final String RUN = "detailsrun";

    public static final String DISTANCE = "detailsdistance";

    public static final String CALORIE = "detailscal";

    public static final String GOAL_STEP = "detailsgoalstep";
}
