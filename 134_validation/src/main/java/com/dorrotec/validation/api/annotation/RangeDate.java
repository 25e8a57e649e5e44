/*
 * Runtime annotation for fields or methods whose date bounds are written as strings.
 */
package com.dorrotec.validation.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( {ElementType.FIELD, ElementType.METHOD} )
public @interface RangeDate {
	// Both bounds are optional, so either one can be given alone.
	String max() default "";
	String min() default "";
}
