package com.a.a.a.a.reflect;

/**
 * Kind of a serialized field
 */
enum FieldType {
	Unknown, eIJMStreamReadWrite, eString, eenum, ebool, ebyte, echar, eshort, eint, elong, efloat, edouble, ebytearray
}
