/*
 * Configures validation for a TabelaPrecoTipoProduto entity. The id, wrapped in a new Long, and
 * the linked tabelaPreco and tipoProduto objects are each registered under their field name with a
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoTipoProdutoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoTipoProduto entidade = (TabelaPrecoTipoProduto) object;
		
        
		this.get("idTabelaPrecoTipoProduto")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoTipoProduto()));
		
        
		this.get("tabelaPreco")
			.add(new NotNullValidator())
		.value(entidade.getTabelaPreco());
		
        
		this.get("tipoProduto")
			.add(new NotNullValidator())
		.value(entidade.getTipoProduto());
		
    }
}
