/*
 * Configures ProdutoCarencia checks. The id and the cultura reference must be present, and the two
 * text fields modoAplicacao and localAplicacao are each capped at 1024.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoCarenciaValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoCarencia bean = (ProdutoCarencia) object;
		this.get("idProdutoCarencia").add(new NotNullValidator()).value(new Long(bean.getIdProdutoCarencia()));
		// cultura is passed on exactly as its getter returns it, with no boxing step, so a null
		// reference reaches value unchanged.
		this.get("cultura").add(new NotNullValidator()).value(bean.getCultura());
		this.get("modoAplicacao").add(new LengthValidator().max(1024)).value(bean.getModoAplicacao());
		this.get("localAplicacao").add(new LengthValidator().max(1024)).value(bean.getLocalAplicacao());
	}
}
