/*
 * Configures validation for a TabelaPrecoCota entity. The id, wrapped in a new Long, and the
 * linked tabelaPreco and cota objects are each registered under their field name with a
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoCotaValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoCota entidade = (TabelaPrecoCota) object;
		
        
		this.get("idTabelaPrecoCota")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoCota()));
		
        
		this.get("tabelaPreco")
			.add(new NotNullValidator())
		.value(entidade.getTabelaPreco());
		
        
		this.get("cota")
			.add(new NotNullValidator())
		.value(entidade.getCota());
		
    }
}
