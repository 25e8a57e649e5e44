/*
 * Annotation kept at runtime on fields, carrying a required ESearchType value and an optional
 * alias that defaults to an empty string.
 */
package com.dorrotec.util.api.to;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface SearchType {
 	ESearchType value();
	String alias() default "";
}
