/*
 * Sets up validation for a LocalTipoCobranca. configure casts the object and, for the id,
 * tipoCobranca and idnPadrao, fetches the entry by name, attaches a NotNullValidator and supplies
 * the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoCobranca
 * 
 *
 */
public class LocalTipoCobrancaValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoCobranca entidade = (LocalTipoCobranca)objeto;

		// propriedade idLocalTipoCobranca
		get("idLocalTipoCobranca").add(new NotNullValidator()).value(entidade.getIdLocalTipoCobranca());
		
		// propriedade tipoCobranca
		get("tipoCobranca").add(new NotNullValidator()).value(entidade.getTipoCobranca());
		
		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
