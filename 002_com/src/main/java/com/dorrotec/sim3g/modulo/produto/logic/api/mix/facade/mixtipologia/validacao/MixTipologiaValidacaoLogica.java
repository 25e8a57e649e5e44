package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixtipologia.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Classe MixTipologiaValidacaoLogica.
 * 
 * Função: controlar as validações dos MixTipologia
 * 
 */
public class MixTipologiaValidacaoLogica extends EntityValidatorTemplate {

    
	
	
	/**
     * Default constructor.
     */
    public MixTipologiaValidacaoLogica() {
    }
    
   
    /* (sem Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object bean) {
		
		
		// Registers the non-null rule under the key "mixTipologia" against the whole bean, so the
		// check fails when the bean is null.
		this.get("mixTipologia").add(new NotNullValidator()).
		value(bean);

	}

}
