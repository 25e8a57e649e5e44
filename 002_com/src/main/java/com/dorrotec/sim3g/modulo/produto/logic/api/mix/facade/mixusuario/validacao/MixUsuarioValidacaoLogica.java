package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixusuario.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Classe MixUsuarioValidacaoLogica.
 * 
 * Função: controlar as validações do MixUsuario
 * 
 */
public class MixUsuarioValidacaoLogica extends EntityValidatorTemplate {
    
	
	/**
     * Construtor padrão.
     */
    public MixUsuarioValidacaoLogica() {  }
    
   
    /* (sem Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object bean) {
		
		// The bean is the whole TO list from gravarMixUsuario. Only the list's nullness is checked
		// here, not its elements.
		this.get("mixUsuario").add(new NotNullValidator()).value(bean);
	}
}
