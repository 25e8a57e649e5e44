package com.dorrotec.util.api.numberutils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so the annotation can be read by reflection, and only fields may carry it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD } )
@Documented
public @interface ConfigDecimal {
	
	// -1 means not set, as for casasDecimais.
	public int modoArredondamento() default -1;
	/**
	 * Modo de formatacao customizada da casa decimal. Conforme padrao de formatacao do proprio parametro
	 */
	public int tipoValor();
	
	public int casasDecimais() default -1;
	
	public boolean separadorMilhar() default true;	
	public String paramCasasDec() default "";
}
