/*
 * Holds one integer resource id as a compile-time constant for lookup by name.
 */
package com.ralrerel.healthpedometer;

/** Integer resource ids. */
public final class IntegerResources {

    public static final int google_play_services_version = 2131427328;
}
