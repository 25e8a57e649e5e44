/*
 * Sets up one check for a TabelaPrecDistribuidor entity: its id, wrapped in a new Long, is
 * registered under idTabelaPrecDistribuidor with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecDistribuidor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecDistribuidorValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecDistribuidor entidade = (TabelaPrecDistribuidor) object;
		
        
		this.get("idTabelaPrecDistribuidor")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecDistribuidor()));
		
    }
}
