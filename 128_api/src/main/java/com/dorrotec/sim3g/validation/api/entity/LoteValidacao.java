/*
 * Sets the rules for a Lote entity. The id and estoque must be present, while codigo is capped at
 * 20 and descricao at 80, and neither has a presence check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class LoteValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		Lote entity = (Lote)object;

		this.get("idLote")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdLote()));

		this.get("codigo")
			.add(new LengthValidator().max(20))
			.value(entity.getCodigo());

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.value(entity.getDescricao());

		// estoque is passed exactly as the getter returns it, without the Long wrapping used for
		// the id.
		this.get("estoque")
			.add(new NotNullValidator())
			.value(entity.getEstoque());

	}

}
