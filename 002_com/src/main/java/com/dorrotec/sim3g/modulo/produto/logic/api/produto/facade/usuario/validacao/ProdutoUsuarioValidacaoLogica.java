/*
 * Validation for a product-user object: configure registers a not-null check under the key
 * produtoUsuario and applies it to the given value.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.usuario.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoUsuarioValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object e) {
		
		final String RECURSO = "produtoUsuario";
				
		get(RECURSO).add(new NotNullValidator()).value(e);

	}

}
