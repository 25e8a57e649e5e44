/*
 * Sets up two rules for a CorImagem. The identifier, converted with new Long, must be non-null.
 * The imagem value is both required and limited to a length of 5242880, the same bound used for
 * the anexo fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CorImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CorImagemValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final CorImagem entidade = (CorImagem) entity;
		get("idCorImagem").add(new NotNullValidator()).value(new Long(entidade.getIdCorImagem()));
		get("imagem").add(new LengthValidator().max(new Long(5242880))).add(new NotNullValidator()).value(entidade.getImagem());
	} 

}
