/*
 * Sets up validation for a CampoPerfilMarca, made of four not-null rules. The first is the id
 * boxed into a Long. The other three cover the campo, perfilAcesso and marca references, passed to
 * value as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampoPerfilMarca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoPerfilMarcaValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampoPerfilMarca campoPerfilMarca = (CampoPerfilMarca) entity;
		get("idCampoPerfilMarca")
			.add(new NotNullValidator())
			.value(new Long(campoPerfilMarca.getIdCampoPerfilMarca()));
		get("campo")
			.add(new NotNullValidator())
			.value(campoPerfilMarca.getCampo());
		get("perfilAcesso")
			.add(new NotNullValidator())
			.value(campoPerfilMarca.getPerfilAcesso());
		get("marca")
			.add(new NotNullValidator())
			.value(campoPerfilMarca.getMarca());
		
		
	}
}
