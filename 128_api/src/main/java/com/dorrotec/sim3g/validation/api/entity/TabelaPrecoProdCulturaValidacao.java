/*
 * Configures validation for a TabelaPrecoProdCultura entity from the agricola model package. Its
 * id, wrapped in a new Long, and its cultura and nivelTecnologico values are each registered under
 * their field name with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoProdCulturaValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoProdCultura entidade = (TabelaPrecoProdCultura) object;
		
        
		this.get("idTabelaPrecoProdCultura")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoProdCultura()));
		
        
		this.get("cultura")
			.add(new NotNullValidator())
		.value(entidade.getCultura());
		
        
		this.get("nivelTecnologico")
			.add(new NotNullValidator())
		.value(entidade.getNivelTecnologico());
		
    }
}
