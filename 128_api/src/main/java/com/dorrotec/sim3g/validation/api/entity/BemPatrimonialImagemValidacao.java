/*
 * Validation for an asset image puts rules on only two properties, the id and idnExportado, and
 * both rules are not-null checks.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BemPatrimonialImagemValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		BemPatrimonialImagem entity = (BemPatrimonialImagem) ent;
		
		get("idBemPatrimonialImagem").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBemPatrimonialImagem()));//LongPK

		get("idnExportado").
			add(new NotNullValidator()).
			value(new Byte(entity.getIdnExportado()));

	}
}
