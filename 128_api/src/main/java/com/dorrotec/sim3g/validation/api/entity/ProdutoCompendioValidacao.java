/*
 * Configures ProdutoCompendio validation with a required id and length caps on five text fields,
 * ranging from 20 for codigo up to 4000 for descricaoModoDeAcao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoCompendioValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoCompendio bean = (ProdutoCompendio) object;
		this.get("idProdutoCompendio").add(new NotNullValidator()).value(new Long(bean.getIdProdutoCompendio()));
		// codigo gets the smallest cap here, 20. That is a quarter of the 80 allowed for descricao
		// and for the two numeroRegistro fields.
		this.get("codigo").add(new LengthValidator().max(20)).value(bean.getCodigo());
		this.get("descricao").add(new LengthValidator().max(80)).value(bean.getDescricao());
		this.get("numeroRegistroMapa").add(new LengthValidator().max(80)).value(bean.getNumeroRegistroMapa());
		this.get("numeroRegistroAmbiental").add(new LengthValidator().max(80)).value(bean.getNumeroRegistroAmbiental());
		this.get("descricaoModoDeAcao").add(new LengthValidator().max(4000)).value(bean.getDescricaoModoDeAcao());
	}
}
