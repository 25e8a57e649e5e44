/*
 * Registers NotNullValidator checks for a TabelaPreProdutoGrade entity on its id and on its two
 * linked objects, tabelaPrecoProduto and produtoGrade, each read through the matching getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPreProdutoGradeValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPreProdutoGrade entidade = (TabelaPreProdutoGrade) object;
		
        
		// The id is wrapped in a new Long before it reaches value.
		this.get("idTabelaPreProdutoGrade")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPreProdutoGrade()));
		
        
		this.get("tabelaPrecoProduto")
			.add(new NotNullValidator())
		.value(entidade.getTabelaPrecoProduto());
		
        
		this.get("produtoGrade")
			.add(new NotNullValidator())
		.value(entidade.getProdutoGrade());
		
    }
}
