/*
 * Kept at runtime on methods, so reflection can read each method's key name from value().
 */
package com.un.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ConfigKey {
    //此注解为key名称
    String value();
}
