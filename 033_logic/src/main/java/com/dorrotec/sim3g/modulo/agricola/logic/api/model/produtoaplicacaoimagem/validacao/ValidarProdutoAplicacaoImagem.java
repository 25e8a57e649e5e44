/*
 * Requires a product-application image to have non-null bytes and a non-null description before it
 * is accepted.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidarProdutoAplicacaoImagem extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		// The argument must be a ProdutoAplicacaoImagemEntity, or the cast throws
		// ClassCastException.
		ProdutoAplicacaoImagemEntity entity = (ProdutoAplicacaoImagemEntity) obj;

		get("imagem")
				.add(new NotNullValidator()).value(entity.getImagem());

		get("descricao")
				.add(new NotNullValidator()).value(entity.getDescricao());

	}

}
