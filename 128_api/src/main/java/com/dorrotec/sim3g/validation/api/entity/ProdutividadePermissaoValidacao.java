/*
 * Configures validation for a ProdutividadePermissao with two fields, both given a
 * NotNullValidator: the id wrapped with new Long and the produtividade reference.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutividadePermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Any other entity class fails this cast with ClassCastException.
		final ProdutividadePermissao produtividadePermissao = (ProdutividadePermissao) entity;
		this.get("idProdutividadePermissao").add(new NotNullValidator()).value(
				new Long(produtividadePermissao.getIdProdutividadePermissao()));
		this.get("produtividade").add(new NotNullValidator()).value(produtividadePermissao.getProdutividade());

	}
}
