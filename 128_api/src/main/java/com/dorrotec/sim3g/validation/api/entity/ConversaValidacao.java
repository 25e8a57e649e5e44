/*
 * Builds the rule set for a Conversa. The id and dataCadastro go through new Long and, like
 * usuarioGerador, use NotNullValidator. sglOrigem is the only text field here that must be
 * non-empty, and it is bounded to 20. titulo (30) and chaveAprovacao (80) carry only a length
 * bound with no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ConversaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final Conversa entidade = (Conversa) entity;
		get("idConversa").add(new NotNullValidator()).value(new Long(entidade.getIdConversa()));
		get("usuarioGerador").add(new NotNullValidator()).value(entidade.getUsuarioGerador());
		get("dataCadastro").add(new NotNullValidator()).value(new Long(entidade.getDataCadastro()));
		get("titulo").add(new LengthValidator().max(new Long(30))).value(entidade.getTitulo());
		get("sglOrigem").add(new LengthValidator().max(new Long(20))).add(new NotEmptyStringValidator()).value(entidade.getSglOrigem());
		get("chaveAprovacao").add(new LengthValidator().max(new Long(80))).value(entidade.getChaveAprovacao());
	} 

}
