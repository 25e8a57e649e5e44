/*
 * Configures ProdutoConfigVenda checks: a required id and produto, three required byte flags, and
 * caps of 80 on descricao and 4000 on observacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoConfigVendaValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoConfigVenda bean = (ProdutoConfigVenda) object;
		this.get("idProdutoConfigVenda").add(new NotNullValidator()).value(new Long(bean.getIdProdutoConfigVenda()));
		this.get("descricao").add(new LengthValidator().max(80)).value(bean.getDescricao());
		// The three idn flags are boxed into Byte and checked only for presence, unlike the
		// idnAtivo flags elsewhere that go through IdnValidator.
		this.get("idnLancamento").add(new NotNullValidator()).value(new Byte(bean.getIdnLancamento()));
		this.get("idnOferta").add(new NotNullValidator()).value(new Byte(bean.getIdnOferta()));
		this.get("idnSugestao").add(new NotNullValidator()).value(new Byte(bean.getIdnSugestao()));
		// produto is handed over unboxed, straight from its getter.
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("observacao").add(new LengthValidator().max(4000)).value(bean.getObservacao());
	}
}
