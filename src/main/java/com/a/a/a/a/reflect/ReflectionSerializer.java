/*
 * Turns SerialObject instances into a binary stream, back from one, or into a readable text dump,
 * by reflecting over their public fields. collectFields picks the public, non-static, non-final
 * fields and sorts them by name. serialize, deserialize and serializeTo walk that list in order
 * and hand each field to getValue, readField or writeField. Those three share getFieldType, which
 * maps a field's declared type to a FieldType case and so decides how the field is encoded.
 * Writing and reading use the same sorted list, so a stream from serializeTo reads back correctly
 * when the target class has the same field names and types.
 */
package com.a.a.a.a.reflect;

import com.app.sdk.client.core.data.ObjectVector;
import com.a.a.a.a.report.ReportLog;
import com.a.a.a.a.serial.SerialHandler;
import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import lombok.SneakyThrows;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Reflection
 */
public final class ReflectionSerializer implements SerialHandler {
    
	/**
	 * Checks run in a fixed order: a SerialObject type or subtype wins first, then String, enums,
	 * primitives and finally arrays. Among arrays only byte[] is recognised, by its JVM name "[B".
	 * Boxed types, other arrays and other objects stay Unknown, and every switch below sends
	 * Unknown to its default branch.
	 */
	private static FieldType getFieldType(final Field field) {
        FieldType type = FieldType.Unknown;

        if (SerialObject.class.isAssignableFrom(field.getType())) {
            type = FieldType.eIJMStreamReadWrite;
        }
        else if (String.class.isAssignableFrom(field.getType())) {
            type = FieldType.eString;
        }
        else 
    		if (field.getType().isEnum()){
        		type = FieldType.eenum;
        	}else
        		if (field.getType().isPrimitive()){
        			if (field.getType().equals(boolean.class))
        				type = FieldType.ebool; 
        			else
        				if (field.getType().equals(byte.class))
        					type = FieldType.ebyte;
        				else
        					if (field.getType().equals(char.class))
        						type = FieldType.echar;
        					else
        						if (field.getType().equals(short.class))
        							type = FieldType.eshort;
        						else
        							if (field.getType().equals(int.class))
        								type = FieldType.eint;
        							else
        								if (field.getType().equals(long.class))
        									type = FieldType.elong; 
        								else
        									if (field.getType().equals(float.class))
        										type = FieldType.efloat;
        									else
        										if (field.getType().equals(double.class))
        											type = FieldType.edouble;
        		}else
        			if (field.getType().isArray()){
        				if (field.getType().getName().compareTo("[B") == 0)
        					type = FieldType.ebytearray;
        			}
        return type;
    }
    
    @SneakyThrows
    private static String getValue(SerialObject obj, Field field) {
        String result = "";
        try {
            switch (getFieldType(field)) {
                case eIJMStreamReadWrite: {
                    // obj is reassigned to the nested object, so the result is that child's own
                    // text form; a null child raises an exception that is wrapped below.
                    obj = (SerialObject) field.get(obj);
                    result = obj.toText();
                    break;
                }
                case ebool: {
                    result = Boolean.toString(field.getBoolean(obj));
                    break;
                }
                case eint: {
                    result = Integer.toString(field.getInt(obj));
                    break;
                }
                case eshort:
                	result = Short.toString(field.getShort(obj));
                	break;
                case ebyte:
                	result = Byte.toString(field.getByte(obj));
                	break;
                case elong: {
                    result = Long.toString(field.getLong(obj));
                    break;
                }
                case efloat: {
                    result = Float.toString(field.getFloat(obj));
                    break;
                }
                case edouble: {
                    result = Double.toString(field.getDouble(obj));
                    break;
                }
                case eString: {
                    // A null String becomes an empty string through the check after the switch.
                    result = (String) field.get(obj);
                    break;
                }
                case eenum:{
            		result = ((Enum)field.get(obj)).name();
        		}break;
        		case ebytearray:{
        			byte[] bs = (byte[])field.get(obj);
       				// Only the length is shown, never the contents; a 16-byte array gives
       				// "ByteArray Length:16".
       				result ="ByteArray Length:"+bs.length;
       			}break;
                default:
                    throw new IOException("Unsupported type!! " + field.getType() + ", " + getFieldType(field));
            }
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("Field " + field, e);
        }

        if (result == null) {
            result = "";
        }

        return result;
    }

    /**
     * Reads one value from stream into the field, consuming the bytes the matching writeField case
     * produced. For a nested SerialObject the instance already held in the field is filled in
     * place, so that field must be non-null.
     */
    public static void readField(SerialObject obj, Field field, ValueReader stream) {
        try {
            switch (getFieldType(field)) {
                case eIJMStreamReadWrite: {
                    final SerialObject subObj = (SerialObject) field.get(obj);
                    subObj.readFrom(stream);
                    break;
                }
                case ebool: {
                    field.setBoolean(obj, stream.readBoolean());
                    break;
                }
                case eint: {
                    field.setInt(obj, stream.readInt());
                    break;
                }
                case eshort:{
                	 field.setShort(obj, stream.readShort());
                	 break;
                }
                case ebyte:{
                	 field.setByte(obj, stream.readByte());
                	 break;
                }
                case elong: {
                    field.setLong(obj, stream.readLong());
                    break;
                }
                case efloat: {
                    field.setFloat(obj, stream.readFloat());
                    break;
                }
                case edouble: {
                    field.setDouble(obj, stream.readDouble());
                    break;
                }
                case eString:{
                	 field.set(obj, stream.readString());
                	 break;
                }
                case eenum:{
                		// An unknown constant name or other failure here is only logged and the
                		// field keeps its old value; the string has already been consumed, so the
                		// next field still reads from the right position.
                		try{
                		field.set(obj,Enum.valueOf((Class<Enum>)field.getType(), stream.readString()));
                		}catch(Throwable err){
                			ReportLog.exception(err);
                		}
                }break;
               	case ebytearray:{
                 	field.set(obj, stream.readBytes());
           		}break;
                default:
                    throw new IOException("Unsupported type " + field.getType() + ", " + field.getName());
            }
        } catch (IOException ioEx) {
            throw new IllegalStateException("Field " + field, ioEx);
        } catch (Throwable ex) {
            throw new IllegalStateException("Field " + field, ex);
        }
    }

    @SneakyThrows
    public static void writeField(SerialObject obj, Field field, ValueWriter stream) {
        try {
            switch (getFieldType(field)) {
                case eIJMStreamReadWrite: {
                    SerialObject subObj = (SerialObject) field.get(obj);
                    subObj.writeTo(stream);
                    break;
                }
                case ebool: {
                    stream.writeBoolean(field.getBoolean(obj));
                    break;
                }
                case eint: {
                    stream.writeInt(field.getInt(obj));
                    break;
                }
                case eshort:{
                	stream.writeShort(field.getShort(obj));
                }break;
                case ebyte:{
                	stream.writeByte(field.getByte(obj));
                }break;
                case elong: {
                    stream.writeLong(field.getLong(obj));
                    break;
                }
                case efloat: {
                    stream.writeFloat(field.getFloat(obj));
                    break;
                }
                case edouble: {
                    stream.writeDouble(field.getDouble(obj));
                    break;
                }
                case eString: {
                    stream.writeString((String) field.get(obj));
                    break;
                }
                case eenum:{
            		// Enums are stored by constant name, so reordering constants leaves the stream
            		// unchanged, but renaming one stops old data from mapping back.
            		stream.writeString(((Enum)field.get(obj)).name());
        		}break;
        		case ebytearray:{
             	// writeBytes adds a length prefix, which readField's readBytes call expects.
             	stream.writeBytes((byte[])field.get(obj));
        		}break;
                default: {
                    throw new IOException("Unsupported type!! " + field.getType() + ", " + getFieldType(field));
                }
            }
        } catch (IOException ioEx) {
            throw ioEx;
        } catch (Throwable t) {
            throw new IllegalStateException("Field " + field, t);
        }
    }

    @Override
    public final boolean isCompatible(Class sourceClass, Class targetClass) {
        // True when sourceClass equals targetClass or extends or implements it.
        return targetClass.isAssignableFrom(sourceClass);
    }

    /**
     * Collects the public, non-static, non-final fields of the object, sorted by name.
     */
    private static ObjectVector collectFields(SerialObject obj) {
        final ObjectVector ret = new ObjectVector();
        Class clazz = obj.getClass();
        // getFields yields public fields, inherited ones included, in no guaranteed order; the
        // filters below drop synthetic this$ outer references, final fields and static fields.
        final Field[] fields = clazz.getFields();
        for (Field field : fields) {
            if (field.getName().startsWith("this$")) {
                continue;
            }
            if (java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                continue;
            }

            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (!java.lang.reflect.Modifier.isPublic(field.getModifiers())) {
                continue;
            }

            ret.add(field);
        }
        // Sorting by name gives an order independent of reflection order, which keeps serializeTo
        // and deserialize in step.
        ret.sort(new FieldNameComparator());
        return ret;
    }

    @Override
    public final String serialize(SerialObject obj) {
        // For fields a=1 and b="x" the result is " JMStructure { \n(a: 1), \n(b: x), \n }\n".
        final StringBuilder builder = new StringBuilder(" JMStructure { \n");

        for (Field field : (Iterable<Field>) collectFields(obj)) {
            builder.append("(" + field.getName() + ": " + getValue(obj, field) + "), \n");
        }

        builder.append(" }\n");
        return builder.toString();
    }

    @Override
    public final void deserialize(SerialObject obj, ValueReader stream) {
        // The first failing field throws, leaving the fields before it already set.
        for (Field field : (Iterable<Field>) collectFields(obj)) {
            readField(obj, field, stream);
        }
    }

    @Override
    public final void serializeTo(SerialObject obj, ValueWriter stream) {
        for (Field field : (Iterable<Field>) collectFields(obj)) {
            writeField(obj, field, stream);
        }
    }
}
