/*
 * Pairs each primitive's wrapper class with its primitive class for comparing reflected types; for
 * example INT is Integer.class and Int is int.class.
 */
package com.un.config.type;

public class JavaTypes {
    /**
     * Upper-case names hold wrappers and the other names hold primitives, so checking both covers
     * boxed and unboxed forms.
     */
    public static Class INT = Integer.class;
    public static Class Int = int.class;


    public static Class LONG = Long.class;
    public static Class Long = long.class;


    public static Class BOOLEAN = Boolean.class;
    public static Class booleanType = boolean.class;

    public static Class SHORT = Short.class;
    public static Class Short = short.class;

    public static Class BYTE = Byte.class;
    public static Class Byte = byte.class;

    public static Class CHAR = Character.class;
    public static Class Char = char.class;

    public static Class DOUBLE = Double.class;
    public static Class doubleType = double.class;

    public static Class FLOAT = Float.class;
    public static Class floatType = float.class;

}
