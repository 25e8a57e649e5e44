/*
 * Requires a SegmentoCondPagamento to have a non-null boxed id and non-null segmento and
 * condicaoPagamento references, registering each rule with a get, add, value chain on the
 * template.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SegmentoCondPagamentoValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// Other argument types fail at this cast with ClassCastException.
		final SegmentoCondPagamento segmentoCondPagamento = (SegmentoCondPagamento) object;
		
		get("idSegmentoCondPagamento")
			.add(new NotNullValidator())
			.value(new Long(segmentoCondPagamento.getIdSegmentoCondPagamento()));

		get("segmento")
			.add(new NotNullValidator())
			.value(segmentoCondPagamento.getSegmento());

		get("condicaoPagamento")
			.add(new NotNullValidator())
			.value(segmentoCondPagamento.getCondicaoPagamento());
	}

}
