/*
 * Configures validation for a TabelaPrecoIndexador entity. The id, wrapped in a new Long, and the
 * linked tabelaPreco and indexador objects, passed as returned by their getters, are each
 * registered with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoIndexadorValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoIndexador entidade = (TabelaPrecoIndexador) object;
		
        
		this.get("idTabelaPrecoIndexador")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoIndexador()));
		
        
		this.get("tabelaPreco")
			.add(new NotNullValidator())
		.value(entidade.getTabelaPreco());
		
        
		this.get("indexador")
			.add(new NotNullValidator())
		.value(entidade.getIndexador());
		
    }
}
