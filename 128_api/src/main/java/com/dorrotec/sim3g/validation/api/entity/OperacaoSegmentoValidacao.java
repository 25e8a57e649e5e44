/*
 * Registers the validation rules for an OperacaoSegmento. After casting, configure attaches a
 * not-null validator to the id, operacao and segmento and supplies each value read from the
 * entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoSegmentoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// Passing any other type fails here with ClassCastException.
		OperacaoSegmento operacaoSegmento = (OperacaoSegmento)entity;

		get("idOperacaoSegmento").add(new NotNullValidator()).value(new Long(operacaoSegmento.getIdOperacaoSegmento()));
		get("operacao").add(new NotNullValidator()).value(operacaoSegmento.getOperacao());
		get("segmento").add(new NotNullValidator()).value(operacaoSegmento.getSegmento());
	}
}
