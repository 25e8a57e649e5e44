/*
 * Configures validation for a ProdutividadeMetrica. The id and ordem, both wrapped with new Long,
 * get a NotNullValidator. descricao gets a LengthValidator with max 80 together with a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutividadeMetricaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// The cast throws ClassCastException when configure receives any entity that is not a
		// ProdutividadeMetrica.
		final ProdutividadeMetrica produtividadeMetrica = (ProdutividadeMetrica) entity;
		this.get("idProdutividadeMetrica").add(new NotNullValidator()).value(
				new Long(produtividadeMetrica.getIdProdutividadeMetrica()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
				produtividadeMetrica.getDescricao());
		this.get("ordem").add(new NotNullValidator()).value(new Long(produtividadeMetrica.getOrdem()));

	}
}
