/*
 * Declares the per-field validation rules for an Idioma entity. When the validator template calls
 * configure, each field is bound to its value and given length, non-empty or not-null checks, plus
 * a custom rule on the default-language flag.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IdiomaValidacaoLogica extends EntityValidatorTemplate {

	private String messageIdnPadrao = "";
	private boolean validaIdnPadrao = false;
	
	/**
	 * The argument is cast to Idioma, so passing any other type fails with a ClassCastException
	 * before any rule is registered.
	 */
	protected void configure(Object obj) {
		Idioma entity = (Idioma)obj;
		
		get("idIdioma").add(new NotNullValidator()).value(new Long(entity.getIdIdioma()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("codigo").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(entity.getCodigo());
		get("icone").add(new LengthValidator().max(5242880/*5MB*/)).value(entity.getIcone());
		
		// Validação do atributo de idioma padrão
		get("idnPadrao").add(new FieldValidator(){
			// A true value is rejected with messageIdnPadrao as its message, and false passes.
			public void isValid(Object value) throws FieldValidationException {
				if(((Boolean)value).booleanValue()){
					throw new FieldValidationException(messageIdnPadrao,value);
				}
			}
		});
		get("idnPadrao").value(false);
	}
}
