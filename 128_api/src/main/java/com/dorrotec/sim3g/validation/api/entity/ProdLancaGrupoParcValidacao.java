/*
 * Configures validation for a ProdLancaGrupoParc. The id, wrapped with new Long, and the produto
 * and grupoParceiro references each get a NotNullValidator and nothing else.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdLancaGrupoParc;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdLancaGrupoParcValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Handing this template any other entity type makes the cast throw ClassCastException.
		final ProdLancaGrupoParc prodLancaGrupoParc = (ProdLancaGrupoParc) entity;
		this.get("idProdLancaGrupoParc").add(new NotNullValidator()).value(
				new Long(prodLancaGrupoParc.getIdProdLancaGrupoParc()));
		this.get("produto").add(new NotNullValidator()).value(prodLancaGrupoParc.getProduto());
		this.get("grupoParceiro").add(new NotNullValidator()).value(prodLancaGrupoParc.getGrupoParceiro());

	}
}
