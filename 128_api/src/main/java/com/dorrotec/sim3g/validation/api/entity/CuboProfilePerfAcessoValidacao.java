/*
 * Checks a CuboProfilePerfAcesso by applying a NotNullValidator to its id, boxed with new Long,
 * and to its cuboProfile and perfilAcesso references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboProfilePerfAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboProfilePerfAcessoValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// Any arg that is not a CuboProfilePerfAcesso stops here with ClassCastException.
		CuboProfilePerfAcesso entidade = (CuboProfilePerfAcesso) arg;

		// IdCuboProfilePerfAcesso
		get("idCuboProfilePerfAcesso")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboProfilePerfAcesso()));
		
		// CuboProfile
		get("cuboProfile")
			.add(new NotNullValidator())
			.value(entidade.getCuboProfile());
		
		// PerfilAcesso
		get("perfilAcesso")
			.add(new NotNullValidator())
			.value(entidade.getPerfilAcesso());
	}

}
