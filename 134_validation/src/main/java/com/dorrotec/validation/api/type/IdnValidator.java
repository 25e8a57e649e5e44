package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class IdnValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public void isValid(Object value) throws FieldValidationException {
		
		//verifica se o valor nao eh nulo
		if (value == null){
			// Null is rejected here, unlike most validators, which let it through.
			throw new FieldValidationException("validation.object.notnull", value);
		}
		
		//verifica se o valor eh um numero	
		if(value instanceof Number){
			// longValue truncates, so 1.9 is treated as 1 and passes.
			long valor = ((Number) value).longValue();
			
			//valida valor do idnAtivo
			if(valor != 0 && valor != 1){
				throw new FieldValidationException("validation.idnAtivo.invalidValue", value);
			}
			
		}
	}
}
