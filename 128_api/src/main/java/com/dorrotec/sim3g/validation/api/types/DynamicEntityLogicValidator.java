package com.dorrotec.sim3g.validation.api.types;

import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.ReflectionUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Iterator;

/**
 * Validador dinâmico que lê a configuração das entidade e 
 * adiciona FieldValidators do tipo básicos com base na
 * regra de NOT NULL (obrigatoriedade).
 * 
 * Regra de negócio:
 * Todos os valores de campos marcados como obrigatórios na config da entidade
 * que sejam do tipo String não podem possuir campos vazios. Todos os campos 
 * obrigatórios não podem ser nulos.
 * 
 */
public class DynamicEntityLogicValidator extends EntityValidatorTemplate {

	private WsConfigEntidade wsce;
	/**
	 * When true, fields whose name ends in "list" in any case, such as groupList, are skipped.
	 */
	private boolean ignoreLists;
		
	public DynamicEntityLogicValidator(WsConfigEntidade wsce) {
		this(wsce,false);
	}
	
	public DynamicEntityLogicValidator(WsConfigEntidade wsce, boolean ignoreLists) {
		this.wsce = wsce;
		this.ignoreLists = ignoreLists;
	}

	
	
	/**
	 * Only fields whose getIdnObrigatorio() is 1 get a validator, fed with the value read from
	 * obj.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected void configure(Object obj) {
		
			//Iterando sobre cada campo configurado na config
		for ( Iterator iter = wsce.getWsConfigEntidadeCampoList().iterator() ; iter.hasNext() ; ) {
			
			WsConfigEntidadeCampo wscec = (WsConfigEntidadeCampo) iter.next();
			
				//Se IGNORA LISTS
			if ( ignoreLists == true ) {
				//Se o campo termina com 'list' (ex.: groupList), provavelmente é uma lista
				if ( wscec.getNomeCampo().toLowerCase().endsWith("list") ) {
					//Ignorando campo
					continue;
				}	
			}
			
			//Se obrigatório
			if ( wscec.getIdnObrigatorio() == 1 ) {
				// Stays null if reading the field fails, so that field then gets the not-null
				// check.
				Object value = null;
				
				try {
					// A String value gets the not-empty check; any other value, null included,
					// gets the not-null check.
					value = ReflectionUtil.getFieldValue( obj , wscec.getNomeCampo() );	
				}catch(Exception  e) { e.printStackTrace(); }
				
				//Se campo é uma String, deve checar se é vazia
				FieldValidator validator = ( value instanceof String ? new NotEmptyStringValidator() : new NotNullValidator() ); 
				
				get( wscec.getNomeCampo() ).add( validator ).value( value );
			}
			
		}
		
	}

}
