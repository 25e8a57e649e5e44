/*
 * Sets up checks for a ConversaMensagemAnexo. anexo gets both a length bound and a
 * NotNullValidator, so unlike ControleDocumentoAnexo an absent attachment is covered by a null
 * check. nomeArquivo must be non-empty and at most 80 long, and sglExtensaoAnexo is bounded to 45.
 * dataCadastro is passed through new Long like the identifier instead of being handed over as
 * returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConversaMensagemAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ConversaMensagemAnexoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ConversaMensagemAnexo entidade = (ConversaMensagemAnexo) entity;
		get("idConversaMensagemAnexo").add(new NotNullValidator()).value(new Long(entidade.getIdConversaMensagemAnexo()));
		get("conversaMensagem").add(new NotNullValidator()).value(entidade.getConversaMensagem());
		get("dataCadastro").add(new NotNullValidator()).value(new Long(entidade.getDataCadastro()));
		get("nomeArquivo").add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entidade.getNomeArquivo());
		get("anexo").add(new LengthValidator().max(new Long(5242880))).add(new NotNullValidator()).value(entidade.getAnexo());
		get("sglExtensaoAnexo").add(new LengthValidator().max(new Long(45))).value(entidade.getSglExtensaoAnexo());
	} 

}
