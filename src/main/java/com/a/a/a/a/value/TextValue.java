/*
 * Same storage and serialization as StringValue; it declares nothing of its own.
 */
package com.a.a.a.a.value;

@SuppressWarnings("unused")
public final class TextValue extends StringValue {

}
