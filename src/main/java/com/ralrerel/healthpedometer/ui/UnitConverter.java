/*
 * Converts weights and distances by one fixed factor chosen by the unit code; any unlisted code
 * returns 0.
 */
package com.ralrerel.healthpedometer.ui;

public class UnitConverter {
    public static final int UNIT_KG = 1;
    public static final int UNIT_LB = 2;
    public static final int UNIT_INCH = 3;
    public static final int UNIT_CM = 4;
    public static final int UNIT_M = 5;
    public static final int UNIT_FEET = 6;
    public static final int UNIT_FEET_CM = 7;
    public static final int UNIT_MM = 8;
    public static final int UNIT_M_MM = 9;
    public static final int UNIT_MILE = 10;
    public static final int UNIT_MILE_M = 11;
    public static final int UNIT_KM = 12;
    public static final int UNIT_KM_MILE = 13;

    /**
     * UNIT_KG divides by the kilograms per pound, so 10 becomes about 22.05 pounds; UNIT_LB
     * divides by the pounds per kilogram, so 22.05 becomes about 10 kilograms.
     */
    public static float convertWeight(float weight, int srcUnit) {
        float ret = 0;
        switch (srcUnit) {
            case UNIT_KG:
                ret = weight / 0.45359236f;
                break;

            case UNIT_LB:
                ret = weight / 2.2046227f;
                break;
        }
        return ret;
    }

    /**
     * The result direction follows the factor: UNIT_INCH turns 10 inches into 25.4 centimetres,
     * UNIT_CM turns 25.4 centimetres into 10 inches, UNIT_FEET multiplies feet by about 30.48 to
     * give centimetres, UNIT_MILE turns 1000 metres into about 0.621 miles and UNIT_KM turns 10
     * kilometres into about 6.21 miles.
     */
    public static float convertDistance(float distance, int srcUnit) {
        float ret = 0;
        switch (srcUnit) {
            case UNIT_INCH:
                ret = distance / 0.39370078f;
                break;
            case UNIT_CM:
                ret = distance / 2.54F;
                break;
            case UNIT_M:
                ret = distance / 100;
                break;
            case UNIT_FEET:
                ret = distance * 30.48006F;
                break;
            case UNIT_FEET_CM:
                ret = distance * 0.032808334f;
                break;
            case UNIT_MM:
                ret = distance / 1000;
                break;
            case UNIT_M_MM:
                ret = distance * 1000;
                break;
            case UNIT_MILE:
                ret = distance * 0.00062137f;
                break;
            case UNIT_MILE_M:
                ret = distance / 0.00062137f;
                break;
            case UNIT_KM:
                ret = distance * 0.62137f;
                break;
            case UNIT_KM_MILE:
                ret = distance / 0.62137f;
                break;
        }
        return ret;
    }
}
