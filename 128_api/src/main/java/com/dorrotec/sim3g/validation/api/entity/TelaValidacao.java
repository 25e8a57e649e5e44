/*
 * Configures validation for a Tela entity. Each field is fetched by name, given its validators and
 * then given the value read from the entity; the id and the idn flags are wrapped in new Long or
 * Byte objects first.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TelaValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        Tela entidade = (Tela) object;
		
        
		this.get("idTela")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTela()));
		
        
		this.get("idnAtivo")
			.add(new IdnValidator())
		.value(new Byte(entidade.getIdnAtivo()));
		
        
		// idnExcluido gets a NotNullValidator, whereas idnAtivo above gets an IdnValidator.
		this.get("idnExcluido")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnExcluido()));
		
        
		// Only the first field of each text group gets a NotEmptyStringValidator: codigo with
		// max(100), titulo1 with max(400) and descricao1 with max(4000).
		this.get("codigo")
			.add(new LengthValidator().max(100))
			.add(new NotEmptyStringValidator())
		.value(entidade.getCodigo());
		
        
		this.get("titulo1")
			.add(new LengthValidator().max(400))
			.add(new NotEmptyStringValidator())
		.value(entidade.getTitulo1());
		
        
		// titulo2 and titulo3, like descricao2 and descricao3 below, get only a LengthValidator
		// with the same bound as the first field of their group.
		this.get("titulo2")
			.add(new LengthValidator().max(400))
		.value(entidade.getTitulo2());
		
        
		this.get("titulo3")
			.add(new LengthValidator().max(400))
		.value(entidade.getTitulo3());
		
        
		this.get("descricao1")
			.add(new LengthValidator().max(4000))
			.add(new NotEmptyStringValidator())
		.value(entidade.getDescricao1());
		
        
		this.get("descricao2")
			.add(new LengthValidator().max(4000))
		.value(entidade.getDescricao2());
		
        
		this.get("descricao3")
			.add(new LengthValidator().max(4000))
		.value(entidade.getDescricao3());
		
        
		// funcionalidade is passed as returned by its getter and checked only with a
		// NotNullValidator.
		this.get("funcionalidade")
			.add(new NotNullValidator())
		.value(entidade.getFuncionalidade());
		
    }
}
