/*
 * Sets up one check for a TabelaPrecoTipologia entity: its id, wrapped in a new Long, is
 * registered under idTabelaPrecoTipologia with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoTipologiaValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoTipologia entidade = (TabelaPrecoTipologia) object;
		
        
		this.get("idTabelaPrecoTipologia")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoTipologia()));
		
    }
}
