package com.dorrotec.validation.api;

import com.dorrotec.validation.api.exception.ValidationException;

public class EmptyEntityValidator extends EntityValidatorTemplate {
	
	public EmptyEntityValidator() {
		super();
	}
	
	/**
	 * @param mensagem
	 * 			mensagem customizada de {@link ValidationException}
	 */
	public EmptyEntityValidator(String mensagem){
		super(mensagem);
	}

	/**
	 * No field validators are added here; callers register them through get() before validating.
	 */
	@Override
	protected void configure(Object obj) {
		// do nothing
		
	}
	
	/**
	 * Executa apenas as validações do template, sem nenhuma validação
	 * adicional da entidade.
	 * 
	 * @throws ValidationException
	 */
	public void isValid() throws ValidationException{
		// Passes null, so the resulting errors carry no entity object.
		super.isValid(null);
	}
	

}
