/*
 * Declares no style identifiers; the class has no members.
 */
package com.ralrerel.healthpedometer;

public final class StyleRes {
}
