/*
 * Registers checks for a ControleDocumentoAnexo. The id and the owning controleDocumento must be
 * non-null. The extension, description, content type and anexo value carry only maximum lengths of
 * 10, 80, 80 and 5242880.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleDocumentoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleDocumentoAnexoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		// anexo has only a LengthValidator, so unlike ConversaMensagemAnexo and CorImagem, this
		// class registers no null check for the attachment itself.
		final ControleDocumentoAnexo entidade = (ControleDocumentoAnexo) entity;
		get("idControleDocumentoAnexo").add(new NotNullValidator()).value(new Long(entidade.getIdControleDocumentoAnexo()));
		get("sglExtensaoAnexo").add(new LengthValidator().max(new Long(10))).value(entidade.getSglExtensaoAnexo());
		get("descricao").add(new LengthValidator().max(new Long(80))).value(entidade.getDescricao());
		get("contentType").add(new LengthValidator().max(new Long(80))).value(entidade.getContentType());
		get("controleDocumento").add(new NotNullValidator()).value(entidade.getControleDocumento());
		get("anexo").add(new LengthValidator().max(new Long(5242880))).value(entidade.getAnexo());
	} 

}
