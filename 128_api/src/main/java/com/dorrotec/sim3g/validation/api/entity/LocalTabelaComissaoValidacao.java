/*
 * Sets up validation for a LocalTabelaComissao. configure casts the object and, for
 * idLocalTabelaComissao and tabelaComissao, fetches the named entry, attaches a NotNullValidator
 * and passes the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTabelaComissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTabelaComissao
 * 
 *
 */
public class LocalTabelaComissaoValidacao extends EntityValidatorTemplate {
	
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException here, and a null argument throws
		// NullPointerException at the first getter.
		LocalTabelaComissao entidade = (LocalTabelaComissao)objeto;

		// propriedade idLocalTabelaComissao
		get("idLocalTabelaComissao").add(new NotNullValidator()).value(entidade.getIdLocalTabelaComissao());

		// propriedade tabelaComissao
		get("tabelaComissao").add(new NotNullValidator()).value(entidade.getTabelaComissao());
	}

}
