/*
 * Configures validation for a TabelaKm entity. Each field is read through its getter and
 * registered under its own name with a NotNullValidator, except idnAtivo, which gets an
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaKmValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaKm entidade = (TabelaKm) object;
		
        
		// The id and the two faixaKm bounds are wrapped in new Long objects, and idnAtivo in a new
		// Byte, before value; the other fields pass through as their getters return them.
		this.get("idTabelaKm")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaKm()));
		
        
		// dataFimVigencia and dataInicioVigencia are each checked separately; this method makes no
		// comparison between them.
		this.get("dataFimVigencia")
			.add(new NotNullValidator())
		.value(entidade.getDataFimVigencia());
		
        
		this.get("dataInicioVigencia")
			.add(new NotNullValidator())
		.value(entidade.getDataInicioVigencia());
		
        
		this.get("faixaKmInicial")
			.add(new NotNullValidator())
		.value(new Long(entidade.getFaixaKmInicial()));
		
        
		this.get("faixaKmFinal")
			.add(new NotNullValidator())
		.value(new Long(entidade.getFaixaKmFinal()));
		
        
		this.get("idnAtivo")
			.add(new IdnValidator())
		.value(new Byte(entidade.getIdnAtivo()));
		
        
		this.get("valorKm")
			.add(new NotNullValidator())
		.value(entidade.getValorKm());
		
        
		this.get("tipoPavimentacao")
			.add(new NotNullValidator())
		.value(entidade.getTipoPavimentacao());
		
        
		this.get("tipoViagem")
			.add(new NotNullValidator())
		.value(entidade.getTipoViagem());
		
    }
}
