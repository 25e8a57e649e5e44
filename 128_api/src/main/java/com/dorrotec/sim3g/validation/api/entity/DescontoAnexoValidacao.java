/*
 * Registers rules for a DescontoAnexo: a non-null id and desconto reference, descricao capped at
 * 80, hora capped at 8, and anexo, which must be non-null and within a length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DescontoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DescontoAnexoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DescontoAnexo entityValue = (DescontoAnexo) entity;

		this.get("idDescontoAnexo").add(new NotNullValidator()).value(new Long(entityValue.getIdDescontoAnexo()));
		this.get("desconto").add(new NotNullValidator()).value(entityValue.getDesconto());
		this.get("descricao").add(new LengthValidator().max(80)).value(entityValue.getDescricao());
		this.get("hora").add(new LengthValidator().max(8)).value(entityValue.getHora());
		// 5 * 1024 * 1024 = 5,242,880; anexo is the one field in this file given both a length
		// limit and NotNullValidator.
		this.get("anexo").add(new LengthValidator().max(5 * 1024 * 1024)).add(new NotNullValidator()).value(entityValue.getAnexo());
	}
}
