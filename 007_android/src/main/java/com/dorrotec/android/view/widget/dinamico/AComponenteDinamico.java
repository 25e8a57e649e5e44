package com.dorrotec.android.view.widget.dinamico;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>AComponenteDinamico</b><br>
 * Annotation para definir o construtor principal para inicialização dinâmica de componentes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.CONSTRUCTOR)
public @interface AComponenteDinamico {

}
