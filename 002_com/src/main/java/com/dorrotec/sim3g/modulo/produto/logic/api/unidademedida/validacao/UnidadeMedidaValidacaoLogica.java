/*
 * Validates a UnidadeMedidaTO. For descricao, sglUnidadeMedida and sglTipoUnidadeMedida it
 * registers a validator that throws FieldValidationException when the field's value is Boolean
 * true. It then sets each value to a flag that is true when the matching TO data is empty. The
 * flags are instance fields that start false and are only ever set to true.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.validacao;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class UnidadeMedidaValidacaoLogica extends EntityValidatorTemplate {
    
	boolean enabledDescricao = false;
	boolean enabledSglUnidadeMedida = false;
	boolean enabledSglTipoUnidadeMedida = false;
	
	@Override
    protected void configure(Object obj)
    {				
		
		this.get("descricao").add(new FieldValidator(){
			public void isValid(Object value) throws FieldValidationException
			{
				// The cast relies on configure setting a Boolean as the value; the other two
				// validators depend on this too.
				if ((Boolean) value){
					throw new FieldValidationException("cadastro.modulo.parceiro.validacao.tipobloqueio", value);					
				}
			}
		});
		this.get("sglUnidadeMedida").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				if ((Boolean) value) {
					throw new FieldValidationException(
							"cadastro.modulo.parceiro.validacao.tipobloqueio",
							value);
				}
			}
		});
		this.get("sglTipoUnidadeMedida").add(new FieldValidator(){
			public void isValid(Object value) throws FieldValidationException
			{
				if ((Boolean) value){
					throw new FieldValidationException("cadastro.modulo.parceiro.validacao.tipobloqueio", value);					
				}
			}
		});
		
		UnidadeMedidaTO unidadeMedidaTO = (UnidadeMedidaTO) obj;
		
		// descricao and sglUnidadeMedida are expected to be non-null; only the empty string raises
		// the flag.
		if (unidadeMedidaTO.getDescricao().equals("")) {
			enabledDescricao = true;
		}

		if (unidadeMedidaTO.getSglUnidadeMedida().equals("")) {
			enabledSglUnidadeMedida = true;
		}
		
		// The type object itself must be non-null. Its id raises the flag when it is null or
		// empty, and the null test comes first so equals runs only on a real id.
		if (unidadeMedidaTO.getSglTipoUnidadeMedida().getId()==null || unidadeMedidaTO.getSglTipoUnidadeMedida().getId().equals("")) {
			enabledSglTipoUnidadeMedida = true;
		}

		this.get("descricao").value(enabledDescricao);
		this.get("sglUnidadeMedida").value(enabledSglUnidadeMedida);
		this.get("sglTipoUnidadeMedida").value(enabledSglTipoUnidadeMedida);
    }   
}
