/*
 * Runtime-visible method marker; being tagged ConfigOtherOperation sets it apart from single-key
 * read or write definitions.
 */
package com.un.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConfigOtherOperation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ConfigClearAll {
}
