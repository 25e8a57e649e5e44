/*
 * Adapts FieldValidator to BigDecimal checks. isValid converts BigDecimal, Double, Long or String
 * input to a BigDecimal and passes it to the subclass's validate. Any other type raises
 * ClassCastException.
 */
package com.dorrotec.validation.api.template;

import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.math.BigDecimal;

/**
 * Classe abstrata para validação de BigDecimal.
 * 
 */
public abstract class DecimalValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public final void isValid(Object obj) throws FieldValidationException {
		
		// Null input never reaches validate from here, so it counts as valid.
		if (obj != null){
			if (obj instanceof BigDecimal) {
				validate((BigDecimal)obj);					
			} else if (obj instanceof Double) {
				// valueOf uses the double's canonical string form, so 0.1 becomes 0.1 rather than
				// its full binary expansion.
				validate(BigDecimal.valueOf(((Double) obj).doubleValue()));
			} else if (obj instanceof Long) {
				validate(BigDecimal.valueOf(((Long) obj).longValue()));
			} else if (obj instanceof String) {
				validate(DecimalUtils.parseObject(obj));
			} else {
				throw new ClassCastException("Erro ao fazer o cast para Valor Decimal");
			}
		}
	}
	
	abstract public void validate (BigDecimal valor) throws FieldValidationException;
}
