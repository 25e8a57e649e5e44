/*
 * Checks a CuboDimensaoPerfAcesso by giving a NotNullValidator to three fields: its boxed id, and
 * its cuboDimensao and perfilAcesso references, which are read straight from their getters with no
 * boxing.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CuboDimensaoPerfAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CuboDimensaoPerfAcessoValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// A null arg gets past this cast and throws NullPointerException at the first getter.
		CuboDimensaoPerfAcesso entidade = (CuboDimensaoPerfAcesso) arg;

		// IdCuboDimensaoPerfAcesso
		get("idCuboDimensaoPerfAcesso")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCuboDimensaoPerfAcesso()));
		
		// CuboDimensao
		get("cuboDimensao")
			.add(new NotNullValidator())
			.value(entidade.getCuboDimensao());
		
		// PerfilAcesso
		get("perfilAcesso")
			.add(new NotNullValidator())
			.value(entidade.getPerfilAcesso());
	}
}
