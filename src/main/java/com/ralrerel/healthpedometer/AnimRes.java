/*
 * Integer resource identifiers for the two animations, named in and out.
 */
package com.ralrerel.healthpedometer;

public final class AnimRes {

	public static final int in = 0x7f040000;
	public static final int out = 0x7f040001;
}
