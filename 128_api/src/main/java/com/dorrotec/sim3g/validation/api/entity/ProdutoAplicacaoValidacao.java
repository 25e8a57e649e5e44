/*
 * Registers ProdutoAplicacao rules by casting the object, requiring a boxed id and capping five
 * text fields through LengthValidator.max.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoAplicacaoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// The cast throws ClassCastException for any other type. A null object passes the cast but
		// fails with NullPointerException at the first getter call.
		ProdutoAplicacao bean = (ProdutoAplicacao) object;
		this.get("idProdutoAplicacao").add(new NotNullValidator()).value(new Long(bean.getIdProdutoAplicacao()));
		this.get("descricao").add(new LengthValidator().max(80)).value(bean.getDescricao());
		this.get("observacaoIntegracao").add(new LengthValidator().max(80)).value(bean.getObservacaoIntegracao());
		this.get("modoAplicacao").add(new LengthValidator().max(4000)).value(bean.getModoAplicacao());
		this.get("resultadoAplicacao").add(new LengthValidator().max(4000)).value(bean.getResultadoAplicacao());
		// hora has the tightest cap in this file, eight.
		this.get("hora").add(new LengthValidator().max(8)).value(bean.getHora());
	}
}
