/*
 * Sets up validation for a CatalogoGrupoUsuario with three not-null rules. The first is the id
 * wrapped in a new Long. The others cover the catalogo and grupoUsuario references, passed to
 * value as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CatalogoGrupoUsuarioValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CatalogoGrupoUsuario catalogoGrupoUsuario = (CatalogoGrupoUsuario) entity;
		get("idCatalogoGrupoUsuario")
			.add(new NotNullValidator())
			.value(new Long(catalogoGrupoUsuario.getIdCatalogoGrupoUsuario()));
		get("catalogo")
			.add(new NotNullValidator())
			.value(catalogoGrupoUsuario.getCatalogo());
		get("grupoUsuario")
			.add(new NotNullValidator())
			.value(catalogoGrupoUsuario.getGrupoUsuario());
		
		
	}
}
