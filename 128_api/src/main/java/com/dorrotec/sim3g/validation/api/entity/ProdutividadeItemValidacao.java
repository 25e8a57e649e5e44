/*
 * Configures validation for a ProdutividadeItem. The id, wrapped with new Long, gets a
 * NotNullValidator. The text fields valor and sglPeriodo each get a LengthValidator and a
 * NotEmptyStringValidator, with max 80 and 10 respectively.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutividadeItemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final ProdutividadeItem produtividadeItem = (ProdutividadeItem) entity;
		this.get("idProdutividadeItem").add(new NotNullValidator()).value(
				new Long(produtividadeItem.getIdProdutividadeItem()));
		// valor is validated as text, with a length max and a not-empty rule, rather than with
		// NotNullValidator.
		this.get("valor").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
				produtividadeItem.getValor());
		this.get("sglPeriodo").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(
				produtividadeItem.getSglPeriodo());

	}
}
