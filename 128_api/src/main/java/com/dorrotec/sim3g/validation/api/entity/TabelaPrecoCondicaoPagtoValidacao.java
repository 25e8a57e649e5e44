/*
 * Sets up one check for a TabelaPrecoCondicaoPagto entity: its id, wrapped in a new Long, is
 * registered under idTabelaPrecoCondicaoPagto with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoCondicaoPagtoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPrecoCondicaoPagto entidade = (TabelaPrecoCondicaoPagto) object;
		
        
		this.get("idTabelaPrecoCondicaoPagto")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPrecoCondicaoPagto()));
		
    }
}
