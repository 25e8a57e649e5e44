/*
 * Extends the inherited checks: safra is required, and the end of validity may not fall before the
 * entity's start of validity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.validation.api.entity.ParametroProdutivCustoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ParametroProdutivCustoValidacaoLogica extends ParametroProdutivCustoValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		ParametroProdutivCusto entity = (ParametroProdutivCusto) obj;
		this.get("safra").add(new NotNullValidator()).value(entity.getSafra());
		// The minimum is read from the same entity on each configure call, so every record is
		// checked against its own start date.
		this.get("dataFimVigencia").add(new RangeDateValidator().min(entity.getDataInicioVigencia())).value(entity.getDataFimVigencia());

	}

}
