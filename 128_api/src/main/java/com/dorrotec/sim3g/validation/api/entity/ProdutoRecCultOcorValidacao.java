/*
 * Registers ProdutoRecCultOcor rules: the boxed id and the cultura and produtoReceituario
 * references must each pass a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoRecCultOcorValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// Passing any other type throws ClassCastException here, before any entry is registered.
		ProdutoRecCultOcor bean = (ProdutoRecCultOcor) object;
		this.get("idProdutoRecCultOcor").add(new NotNullValidator()).value(new Long(bean.getIdProdutoRecCultOcor()));
		this.get("cultura").add(new NotNullValidator()).value(bean.getCultura());
		this.get("produtoReceituario").add(new NotNullValidator()).value(bean.getProdutoReceituario());
	}
}
