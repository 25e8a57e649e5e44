/*
 * Registers a single NotNullValidator rule for a ConversaoUnidadeMedida, on its identifier
 * converted with new Long. This class validates no other property of the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ConversaoUnidadeMedidaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ConversaoUnidadeMedida entidade = (ConversaoUnidadeMedida) entity;
		get("idConversaoUnidadeMedida").add(new NotNullValidator()).value(new Long(entidade.getIdConversaoUnidadeMedida()));
	} 

}
