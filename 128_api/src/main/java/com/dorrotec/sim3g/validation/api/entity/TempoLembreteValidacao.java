/*
 * Configures validation for a TempoLembrete entity. Its id, wrapped in a new Long, gets a
 * NotNullValidator, descricao gets a max(80) LengthValidator and a NotEmptyStringValidator, and
 * the two idn flags are each wrapped in a new Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TempoLembreteValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TempoLembrete entidade = (TempoLembrete) object;
		
        
		this.get("idTempoLembrete")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTempoLembrete()));
		
        
		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
		.value(entidade.getDescricao());
		
        
		// idnPadrao is checked with NotNullValidator, while idnAtivo below uses IdnValidator.
		this.get("idnPadrao")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnPadrao()));
		
        
		this.get("idnAtivo")
			.add(new IdnValidator())
		.value(new Byte(entidade.getIdnAtivo()));
		
    }
}
