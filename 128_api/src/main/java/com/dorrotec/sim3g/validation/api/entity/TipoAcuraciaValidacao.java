/*
 * Configures validation for a TipoAcuracia entity from the agricola model package. Its id, wrapped
 * in a new Long, gets a NotNullValidator, and descricao gets a max(80) LengthValidator plus a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoAcuracia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAcuraciaValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TipoAcuracia entidade = (TipoAcuracia) object;
		
        
		this.get("idTipoAcuracia")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTipoAcuracia()));
		
        
		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
		.value(entidade.getDescricao());
		
        
		// sglTipoAcuracia gets only a LengthValidator set to max(10), with no emptiness or null
		// validator.
		this.get("sglTipoAcuracia")
			.add(new LengthValidator().max(10))
		.value(entidade.getSglTipoAcuracia());
		
    }
}
