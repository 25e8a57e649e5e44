/*
 * Configures validation for a TabelaPreProPromocao entity. The id, the two quantities and the
 * linked tabelaPrecoProduto and produtoBonificado objects are each registered under their field
 * name with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPreProPromocao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPreProPromocaoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPreProPromocao entidade = (TabelaPreProPromocao) object;
		
        
		// Only the id is wrapped in a new Long; the other four values are passed exactly as their
		// getters return them.
		this.get("idTabelaPreProPromocao")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPreProPromocao()));
		
        
		this.get("quantidadePromocao")
			.add(new NotNullValidator())
		.value(entidade.getQuantidadePromocao());
		
        
		this.get("quantidadeBonificada")
			.add(new NotNullValidator())
		.value(entidade.getQuantidadeBonificada());
		
        
		this.get("tabelaPrecoProduto")
			.add(new NotNullValidator())
		.value(entidade.getTabelaPrecoProduto());
		
        
		this.get("produtoBonificado")
			.add(new NotNullValidator())
		.value(entidade.getProdutoBonificado());
		
    }
}
