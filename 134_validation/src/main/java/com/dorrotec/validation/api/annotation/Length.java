/*
 * Runtime annotation for fields or methods carrying optional long bounds whose defaults are the
 * extreme long values.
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
public @interface Length {
	// Both bounds are typed as long, so any integer bound fits without a cast.
	long max() default Long.MAX_VALUE;
	long min() default Long.MIN_VALUE;
}
