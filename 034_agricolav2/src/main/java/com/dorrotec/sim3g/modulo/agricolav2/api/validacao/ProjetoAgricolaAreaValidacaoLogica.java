/*
 * Adds area rules on top of the superclass: the description must be present and non-empty, the
 * size present and non-zero, and each start date is bounded by its end date.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaAreaValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ProjetoAgricolaAreaValidacaoLogica extends ProjetoAgricolaAreaValidacao {

	@Override
	protected void configure(final Object obj) {
		super.configure(obj);

		final ProjetoAgricolaArea paa = (ProjetoAgricolaArea) obj;

		get("descricao").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(
		        paa.getDescricao());

		get("tamanhoArea").add(new NotNullValidator()).add(new NotZeroValidator()).value(
		        paa.getTamanhoArea());

		get("dataInicioPlantio").add(new RangeDateValidator().max(paa.getDataFimPlantio()))
		        .value(paa.getDataInicioPlantio());

		get("dataInicioColheita").add(new RangeDateValidator().max(paa.getDataFimColheita()))
		        .value(paa.getDataInicioColheita());
	}
}
