/*
 * Registers rules for a ConversaMensagem. The id, the generating user, the parent conversa and
 * dataCadastro must be non-null, with the id and dataCadastro converted through new Long. The
 * message text is bounded to 4000 and sglTipoMensagem to 10, with no emptiness check on either.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ConversaMensagemValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ConversaMensagem entidade = (ConversaMensagem) entity;
		get("idConversaMensagem").add(new NotNullValidator()).value(new Long(entidade.getIdConversaMensagem()));
		get("usuarioGerador").add(new NotNullValidator()).value(entidade.getUsuarioGerador());
		get("conversa").add(new NotNullValidator()).value(entidade.getConversa());
		get("dataCadastro").add(new NotNullValidator()).value(new Long(entidade.getDataCadastro()));
		get("mensagem").add(new LengthValidator().max(new Long(4000))).value(entidade.getMensagem());
		get("sglTipoMensagem").add(new LengthValidator().max(new Long(10))).value(entidade.getSglTipoMensagem());
	} 

}
