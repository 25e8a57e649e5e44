/*
 * Sets up validation for a CatalogoParceiro with three not-null rules. The id is wrapped in a new
 * Long, and the parceiro and catalogo references are passed to value as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CatalogoParceiroValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CatalogoParceiro catalogoParceiro = (CatalogoParceiro) entity;
		get("idCatalogoParceiro")
			.add(new NotNullValidator())
			.value(new Long(catalogoParceiro.getIdCatalogoParceiro()));
		get("parceiro")
			.add(new NotNullValidator())
			.value(catalogoParceiro.getParceiro());
		get("catalogo")
			.add(new NotNullValidator())
			.value(catalogoParceiro.getCatalogo());
		
		
	}
}
