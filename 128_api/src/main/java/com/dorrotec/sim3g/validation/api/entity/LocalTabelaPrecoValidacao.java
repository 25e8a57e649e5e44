/*
 * Sets up validation for a LocalTabelaPreco. configure casts the object and, for the id,
 * tabelaPreco and idnPadrao, fetches the entry by name, attaches a NotNullValidator and supplies
 * the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTabelaPreco
 * 
 *
 */
public class LocalTabelaPrecoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTabelaPreco entidade = (LocalTabelaPreco)objeto;

		// propriedade idLocalTabelaPreco
		get("idLocalTabelaPreco").add(new NotNullValidator()).value(entidade.getIdLocalTabelaPreco());
		
		// propriedade tabelaPreco
		get("tabelaPreco").add(new NotNullValidator()).value(entidade.getTabelaPreco());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
