/*
 * Declares the validation rules for a production estimate. configure casts its argument to
 * EstimativaProducaoEntity, so any other type fails with a ClassCastException. It then registers
 * checks on named fields: tipo must be present; produtividade and producao must be present and
 * non-zero; data must be present and no later than the current date.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ValidarEstimativaProducao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {
		EstimativaProducaoEntity estimativa = (EstimativaProducaoEntity) entity;
		get("tipo").add(new NotNullValidator()).value(estimativa.getTipoProducao());
		get("produtividade").add(new NotNullValidator()).add(new NotZeroValidator()).value(estimativa.getProdutividade());
		get("producao").add(new NotNullValidator()).add(new NotZeroValidator()).value(estimativa.getProducao());
		get("data").add(new NotNullValidator()).add(new RangeDateValidator().max(DateUtil.newDate())).value(estimativa.getData());
	}

}
