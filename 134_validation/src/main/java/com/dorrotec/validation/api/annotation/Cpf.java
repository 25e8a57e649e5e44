/*
 * Marker annotation with no members, kept at runtime for reflection and placed on fields or
 * methods.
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
public @interface Cpf {  
}
