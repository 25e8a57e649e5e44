/*
 * Registers the rules for a PlanejamentoAgrupamento. The identifier, planejamentoEntModelo and the
 * idnOutros byte need values. descricao must be non-empty and at most 80 in length. Both
 * validators are added to the same descricao entry, so both conditions apply to the one value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoAgrupamentoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PlanejamentoAgrupamento planejamentoAgrupamento = (PlanejamentoAgrupamento) target;
		get("idPlanejamentoAgrupamento").add(new NotNullValidator()).value(new Long(planejamentoAgrupamento.getIdPlanejamentoAgrupamento()));
		get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(planejamentoAgrupamento.getDescricao());
		get("planejamentoEntModelo").add(new NotNullValidator()).value(planejamentoAgrupamento.getPlanejamentoEntModelo());
		get("idnOutros").add(new NotNullValidator()).value(new Byte(planejamentoAgrupamento.getIdnOutros()));
	}
}
