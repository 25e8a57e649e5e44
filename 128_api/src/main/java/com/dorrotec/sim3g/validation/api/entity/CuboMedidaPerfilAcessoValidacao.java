/*
 * Checks a CuboMedidaPerfilAcesso with a NotNullValidator on each of its three fields: the id
 * boxed by new Long, and the cuboMedida and perfilAcesso references as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboMedidaPerfilAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboMedidaPerfilAcessoValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// Fails with ClassCastException when arg is not a CuboMedidaPerfilAcesso.
		CuboMedidaPerfilAcesso entidade = (CuboMedidaPerfilAcesso) arg;

		// IdCuboMedidaPerfilAcesso
		get("idCuboMedidaPerfilAcesso")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboMedidaPerfilAcesso()));
		
		// CuboMedida
		get("cuboMedida")
			.add(new NotNullValidator())
			.value(entidade.getCuboMedida());
		
		// PerfilAcesso
		get("perfilAcesso")
			.add(new NotNullValidator())
			.value(entidade.getPerfilAcesso());
	}

}
