/*
 * Requires the object being validated, reported as field "DescricaoDividir", to be neither null
 * nor an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaAreaDivisaoDescricaoValidacaoLogica extends EntityValidatorTemplate 
{

	@Override
	protected void configure(Object obj) 
	{
		
		get("DescricaoDividir")
		.add(new FieldValidator(){
			public void isValid(Object value) throws FieldValidationException {
				try 
				{
					// An empty string is turned into null so both cases fail NotNullValidator and
					// are reported under the single key "validation.string.notempty".
					if ("".equals(value))
						value = null;
					
					new NotNullValidator().isValid(value);
				} catch (FieldValidationException e) {
					throw new FieldValidationException("validation.string.notempty", "");
				}
				
			}
		})
		.value(obj);
	}

}
