/*
 * Empty abstract subtype of SerialBase, so its subclasses serialize through the shared handler.
 */
package com.a.a.a.a.value;

import com.a.a.a.a.base.SerialBase;

public abstract class SerialValue extends SerialBase {

}
