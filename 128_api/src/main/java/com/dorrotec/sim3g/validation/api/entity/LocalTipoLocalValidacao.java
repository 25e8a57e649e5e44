/*
 * Sets up validation for a LocalTipoLocal. configure casts the object and requires, through one
 * NotNullValidator each, the idLocalTipoLocal and idnExportadoERP values read from its getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoLocal
 * 
 *
 */
public class LocalTipoLocalValidacao extends EntityValidatorTemplate {
    
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoLocal entidade = (LocalTipoLocal)objeto;

		// propriedade idLocalTipoLocal
		get("idLocalTipoLocal").add(new NotNullValidator()).value(entidade.getIdLocalTipoLocal());

		// propriedade idnExportadoERP
		get("idnExportadoERP").add(new NotNullValidator()).value(entidade.getIdnExportadoERP());

	}
}
