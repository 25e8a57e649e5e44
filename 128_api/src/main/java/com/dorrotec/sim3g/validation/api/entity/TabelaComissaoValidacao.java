/*
 * Registers field checks for a TabelaComissao entity. configure casts the incoming object, then
 * for each field looks up an entry by name, attaches validators and passes the value read from the
 * entity's getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaComissaoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        // The cast throws ClassCastException if configure receives any other type.
        TabelaComissao entidade = (TabelaComissao) object;
		
        
		this.get("idTabelaComissao")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaComissao()));
		
        
		// descricao is the only field here with two validators, a LengthValidator set to max(80)
		// and a NotEmptyStringValidator, both added before value is called.
		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
		.value(entidade.getDescricao());
		
        
		this.get("sglTipoTabela")
			.add(new LengthValidator().max(10))
		.value(entidade.getSglTipoTabela());
		
        
		this.get("codigo")
			.add(new LengthValidator().max(20))
		.value(entidade.getCodigo());
		
        
		this.get("idnAtivo")
			.add(new IdnValidator())
		.value(new Byte(entidade.getIdnAtivo()));
		
    }
}
