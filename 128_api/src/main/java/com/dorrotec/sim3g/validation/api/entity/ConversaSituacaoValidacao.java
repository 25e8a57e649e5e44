/*
 * Configures validation for a ConversaSituacao. It checks three byte flags, each passed through
 * new Byte first: idnVizualizado and idnNotificado with NotNullValidator, and idnAtivo with
 * IdnValidator. The identifier is wrapped with new Long, and the conversa and usuarioGerador
 * references must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ConversaSituacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ConversaSituacao entidade = (ConversaSituacao) entity;
		get("idConversaSituacao").add(new NotNullValidator()).value(new Long(entidade.getIdConversaSituacao()));
		get("conversa").add(new NotNullValidator()).value(entidade.getConversa());
		get("usuarioGerador").add(new NotNullValidator()).value(entidade.getUsuarioGerador());
		get("idnVizualizado").add(new NotNullValidator()).value(new Byte(entidade.getIdnVizualizado()));
		get("idnNotificado").add(new NotNullValidator()).value(new Byte(entidade.getIdnNotificado()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
	} 

}
