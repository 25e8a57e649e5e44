/*
 * Sets up one check for a TabelaPreClasParceiro entity: its id, wrapped in a new Long, is
 * registered under idTabelaPreClasParceiro with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPreClasParceiroValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPreClasParceiro entidade = (TabelaPreClasParceiro) object;
		
        
		this.get("idTabelaPreClasParceiro")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPreClasParceiro()));
		
    }
}
