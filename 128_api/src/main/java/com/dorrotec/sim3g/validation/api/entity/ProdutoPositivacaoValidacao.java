/*
 * Configures ProdutoPositivacao checks: a required id, idnPositivado flag and produto, plus a cap
 * of 80 on numeroPedido.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoPositivacaoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoPositivacao bean = (ProdutoPositivacao) object;
		this.get("idProdutoPositivacao").add(new NotNullValidator()).value(new Long(bean.getIdProdutoPositivacao()));
		// idnPositivado is boxed into a Byte and given only a presence check, not the IdnValidator
		// used for the idnAtivo flags in other entities.
		this.get("idnPositivado").add(new NotNullValidator()).value(new Byte(bean.getIdnPositivado()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("numeroPedido").add(new LengthValidator().max(80)).value(bean.getNumeroPedido());
	}
}
