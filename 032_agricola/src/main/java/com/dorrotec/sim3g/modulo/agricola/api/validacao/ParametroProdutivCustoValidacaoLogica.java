/*
 * Extends the parent's rules for a ParametroProdutivCusto. safra is required, and dataFimVigencia
 * may not fall before dataInicioVigencia, so a term starting on the 10th cannot end on the 9th.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.validation.api.entity.ParametroProdutivCustoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ParametroProdutivCustoValidacaoLogica extends ParametroProdutivCustoValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		ParametroProdutivCusto entity = (ParametroProdutivCusto) obj;

		get("safra").add(new NotNullValidator()).value(entity.getSafra());

		get("dataFimVigencia").add(new RangeDateValidator().min(entity.getDataInicioVigencia()))
				.value(entity.getDataFimVigencia());
	}
}
