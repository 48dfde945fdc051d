/*
 * Kept at runtime on types, so reflection can read from value() which stored file a type's entries
 * use.
 */
package com.un.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ConfigName {
    //表示是在储存那个位置的文件里面
    String value();
}
