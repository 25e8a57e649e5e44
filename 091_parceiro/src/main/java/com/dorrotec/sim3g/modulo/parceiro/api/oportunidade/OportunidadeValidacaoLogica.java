/*
 * Declares the field rules for validating an opportunity: configure casts the incoming object to
 * OportunidadeTO and binds each named field to its validators and to the value read from it, and
 * the inherited template decides when and how the rules are applied.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class OportunidadeValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object dto) {

		OportunidadeTO to = (OportunidadeTO) dto;

		get("tipoOportunidade").add(new NotNullValidator()).value(to.getTipoOportunidade());

		get("dataFimPrevista").add(new RangeDateValidator("standard.cliente.oportunidade.datafim.menor.datainicio").min(to.getDataInicioPrevista()))
				.value(to.getDataFimPrevista());

		get("valorPrevisto").add(new RangeDecimalValidator().max(new BigDecimal(999999999999.99))).value(to.getValorTotal());
		get("valorGanho").add(new RangeDecimalValidator().max(new BigDecimal(999999999999.99))).value(to.getValorGanho());
		get("valorTotal").add(new RangeDecimalValidator().min(new BigDecimal(0))).value(to.getValorTotal());
	}

}
