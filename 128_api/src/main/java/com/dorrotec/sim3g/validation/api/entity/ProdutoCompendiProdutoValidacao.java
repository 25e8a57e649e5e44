/*
 * Registers one rule for ProdutoCompendiProduto: its id, read through the getter and wrapped in a
 * new Long, must pass NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoCompendiProdutoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoCompendiProduto bean = (ProdutoCompendiProduto) object;
		this.get("idProdutoCompendiProduto").add(new NotNullValidator()).value(new Long(bean.getIdProdutoCompendiProduto()));
	}
}
