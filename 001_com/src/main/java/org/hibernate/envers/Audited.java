package org.hibernate.envers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marca a classe, o metodo ou o campo como auditado. Esta anotacao pode ser usada para especificar:
 * <ul>
 *   <li> Auditabilidade de classe </li>
 *   <li> Auditabilidade de relacionamento </li>
 *   <li> Auditabilidade de campo</li>
 * </ul>
 *
 */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Audited {
	/**
	 * Modo de armazenamento das modificacoes.
	 *
	 * @return The modification store.
	 */
	ModificationStore modStore() default ModificationStore.FULL;

	/**
	 * Especifica como o target do relacionamento sera auditado.
	 *
	 * @return RelationTargetAuditMode
	 */
	RelationTargetAuditMode targetAuditMode() default RelationTargetAuditMode.AUDITED;

	/**
	 * Classes pai cujas propriedades tambem sao auditadas. Default e vazio.
	 *
	 * @return Classes pai
	 */
	@Deprecated
	Class[] auditParents() default {};

	/**
	 * Habilita o registro de flags de modificacao por propriedade.
	 */
	boolean withModifiedFlag() default false;
}
