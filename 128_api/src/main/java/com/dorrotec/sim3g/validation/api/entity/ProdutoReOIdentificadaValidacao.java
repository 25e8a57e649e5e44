/*
 * Validates ProdutoReOIdentificada by requiring its boxed id plus the produtoRecomendado and
 * ocorrenciaIdentificada references, each through its own NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoReOIdentificadaValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoReOIdentificada bean = (ProdutoReOIdentificada) object;
		this.get("idProdutoReOIdentificada").add(new NotNullValidator()).value(new Long(bean.getIdProdutoReOIdentificada()));
		// The two references are passed to value exactly as their getters return them, without
		// boxing, so a null reference reaches value unchanged.
		this.get("produtoRecomendado").add(new NotNullValidator()).value(bean.getProdutoRecomendado());
		this.get("ocorrenciaIdentificada").add(new NotNullValidator()).value(bean.getOcorrenciaIdentificada());
	}
}
