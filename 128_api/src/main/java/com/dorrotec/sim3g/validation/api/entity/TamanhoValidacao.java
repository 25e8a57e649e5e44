/*
 * Configures validation for a Tamanho entity: its id, wrapped in a new Long, gets a
 * NotNullValidator, and descricao gets a LengthValidator set to max(80) plus a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TamanhoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        Tamanho entidade = (Tamanho) object;
		
        
		this.get("idTamanho")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTamanho()));
		
        
		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
		.value(entidade.getDescricao());
		
    }
}
