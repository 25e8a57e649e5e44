package org.hibernate.envers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Metadados tabela auditoria.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AuditTable {
	/**
	 * O Catalogo que sera usado.
	 *
	 * @return O Catalogo usado.
	 */
	String catalog() default "";

	/**
	 * O Schema que sera usado.
	 *
	 * @return O Schema usado.
	 */
	String schema() default "";

	/**
	 * O nome da tabela.
	 *
	 * @return A tabela usada.
	 */
	String value();
}
