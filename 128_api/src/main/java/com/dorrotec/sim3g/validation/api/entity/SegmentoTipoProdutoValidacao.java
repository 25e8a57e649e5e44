/*
 * Declares the validation rules for a SegmentoTipoProduto: configure casts the incoming object and
 * registers a NotNullValidator on its id and on both references, tipoProduto and segmento, each
 * bound to the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SegmentoTipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SegmentoTipoProdutoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SegmentoTipoProduto target = (SegmentoTipoProduto) entity;
		this.get("idSegmentoTipoProduto")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSegmentoTipoProduto()));
		this.get("tipoProduto").add(new NotNullValidator()).value(target.getTipoProduto());
		this.get("segmento").add(new NotNullValidator()).value(target.getSegmento());
	}
}
