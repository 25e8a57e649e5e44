/*
 * Sets the rules for a Meta entity: the id must be present, descricao must be non-empty and at
 * most 80 long, and both dataInicio and dataFim are required.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetaValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		Meta entity = (Meta)object;

		this.get("idMeta")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMeta()));

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		// Each date is checked only for presence. The order of dataInicio and dataFim is not
		// compared here.
		this.get("dataInicio")
			.add(new NotNullValidator())
			.value(entity.getDataInicio());

		this.get("dataFim")
			.add(new NotNullValidator())
			.value(entity.getDataFim());

	}

}
