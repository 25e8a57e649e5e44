/*
 * Sets up validation for a CatalogoPermissao with two not-null rules. The first is the id boxed
 * into a Long, and the second is the catalogo reference as its getter returns it.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CatalogoPermissaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CatalogoPermissao catalogoPermissao = (CatalogoPermissao) entity;
		get("idCatalogoPermissao")
			.add(new NotNullValidator())
			.value(new Long(catalogoPermissao.getIdCatalogoPermissao()));
		get("catalogo")
			.add(new NotNullValidator())
			.value(catalogoPermissao.getCatalogo());
		
		
	}
}
