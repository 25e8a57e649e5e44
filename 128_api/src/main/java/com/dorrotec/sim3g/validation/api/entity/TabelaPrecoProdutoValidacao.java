/*
 * Configures validation for a TabelaPrecoProduto entity. Every field is read through its getter
 * and registered by name; the id and the two idn flags get a NotNullValidator, and codigo gets a
 * length check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoProdutoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoProduto entidade = (TabelaPrecoProduto) object;
		
        
		this.get("idTabelaPrecoProduto")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoProduto()));
		
        
		// Both idn flags are wrapped in new Byte objects and checked with NotNullValidator rather
		// than IdnValidator.
		this.get("idnPrecoFixo")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnPrecoFixo()));
		
        
		this.get("idnUtilizaLote")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnUtilizaLote()));
		
        
		// codigo has a LengthValidator set to max(80) and no NotEmptyStringValidator.
		this.get("codigo")
			.add(new LengthValidator().max(80))
		.value(entidade.getCodigo());
		
    }
}
