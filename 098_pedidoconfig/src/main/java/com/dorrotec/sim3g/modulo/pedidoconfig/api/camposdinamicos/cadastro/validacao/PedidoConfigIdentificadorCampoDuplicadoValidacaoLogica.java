/*
 * Flags a duplicated field identifier. The object passed to configure is the checked value, and
 * any non-null object fails with the duplicate-identifier message key.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class PedidoConfigIdentificadorCampoDuplicadoValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object ent) {
		
		get("identificador").add(new FieldValidator() {
			
			@Override
			public void isValid(Object value) throws FieldValidationException {
				// Only null passes, and the object's content is never read.
				if (value != null)
					throw new FieldValidationException("standard.pedidoconfig.validacao.identificador.campo.duplicado", value);					
			}
		});
		
		get("identificador").value(ent);
	}
	
	
}
