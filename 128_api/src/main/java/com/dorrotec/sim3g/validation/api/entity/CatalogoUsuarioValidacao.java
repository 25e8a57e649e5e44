/*
 * Sets up validation for a CatalogoUsuario with three not-null rules. The first is the id wrapped
 * in a new Long. The catalogo and usuario references are passed to value as their getters return
 * them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CatalogoUsuarioValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CatalogoUsuario catalogoUsuario = (CatalogoUsuario) entity;
		get("idCatalogoUsuario")
			.add(new NotNullValidator())
			.value(new Long(catalogoUsuario.getIdCatalogoUsuario()));
		get("catalogo")
			.add(new NotNullValidator())
			.value(catalogoUsuario.getCatalogo());
		get("usuario")
			.add(new NotNullValidator())
			.value(catalogoUsuario.getUsuario());
		
		
	}
}
