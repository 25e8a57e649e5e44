/*
 * Declares the rules for a PerfilAcessoRegra, a record with an id and two references. configure
 * casts the object, wraps its id in a Long, and marks the id, regra and perfilAcesso as required
 * through NotNullValidator. No field has a length rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PerfilAcessoRegraValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PerfilAcessoRegra perfilAcessoRegra = (PerfilAcessoRegra) value;
		
		get("idPerfilAcessoRegra").add(new NotNullValidator()).value(new Long(perfilAcessoRegra.getIdPerfilAcessoRegra()));
		get("regra").add(new NotNullValidator()).value(perfilAcessoRegra.getRegra());
		get("perfilAcesso").add(new NotNullValidator()).value(perfilAcessoRegra.getPerfilAcesso());
	}
}
