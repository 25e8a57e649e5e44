/*
 * Configures validation for a ProdLancaUsuario. The id (wrapped as a Long) and the produto and
 * usuario references each get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdLancaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdLancaUsuarioValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Any other entity class fails this cast with ClassCastException.
		final ProdLancaUsuario prodLancaUsuario = (ProdLancaUsuario) entity;
		this.get("idProdLancaUsuario").add(new NotNullValidator()).value(
				new Long(prodLancaUsuario.getIdProdLancaUsuario()));
		this.get("produto").add(new NotNullValidator()).value(prodLancaUsuario.getProduto());
		this.get("usuario").add(new NotNullValidator()).value(prodLancaUsuario.getUsuario());

	}
}
