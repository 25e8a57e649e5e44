/*
 * Configures validation for a TabelaPreco entity. The first five fields carry the same names and
 * the same validator setup as in TabelaComissaoValidacao, and four more fields follow. Each entry
 * is fetched by name, given its validators and then given the value from the entity's getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TabelaPrecoValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        TabelaPreco entidade = (TabelaPreco) object;
		
        
		this.get("idTabelaPreco")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTabelaPreco()));
		
        
		// descricao is the only field here that also gets a NotEmptyStringValidator; the other
		// text fields get only a length check.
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
		
        
		// idnAtivo is the only flag checked with IdnValidator; the three flags after it are each
		// wrapped in a new Byte and given a NotNullValidator.
		this.get("idnAtivo")
			.add(new IdnValidator())
		.value(new Byte(entidade.getIdnAtivo()));
		
        
		this.get("idnCalculoAntecipacao")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnCalculoAntecipacao()));
		
        
		this.get("idnListaPedido")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnListaPedido()));
		
        
		this.get("idnDispPrimeiroPedido")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnDispPrimeiroPedido()));
		
        
		// sglTipoDescJuro has a LengthValidator set to max(20), the same bound as codigo, while
		// sglTipoTabela is set to max(10).
		this.get("sglTipoDescJuro")
			.add(new LengthValidator().max(20))
		.value(entidade.getSglTipoDescJuro());
		
    }
}
