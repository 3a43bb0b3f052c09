/*
 * Declares an empty type with no fields or methods.
 */
package com.ralrerel.healthpedometer.contract;

public class Token {
}
