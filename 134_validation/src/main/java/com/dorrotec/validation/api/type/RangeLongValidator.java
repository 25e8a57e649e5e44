package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.LongValidator;

import java.math.BigDecimal;

/**
 * <p>Valida o Range (Mínimo e Máximo) do Long.</p>
 * 
 */

public class RangeLongValidator extends LongValidator{

	/**
	 * A null bound means that side of the range is not checked.
	 */
	private Long max;

	private Long min;

	/**
	 * <p>Informa o máximo para validação e limita o range.</p>
	 * @param max máximo para validar o valor atual
	 * @return this
	 */
	public RangeLongValidator max(Long max){

		this.max = max;
		return this;	
	}

	/**
	 * <p>Informa o máximo para validação e limita o range.</p>
	 * @param maximo máximo para validar o valor atual
	 * @return this
	 */
	public RangeLongValidator max(long maximo){

		// Delegates to the boxed setter so both overloads store the bound the same way.
		return this.max(new Long(maximo));	
	}	

	/**
	 * <p>Informa o mínimo para validação e limita o range.</p>
	 * @param min mínimo para validar o valor atual
	 * @return this
	 */
	public RangeLongValidator min(Long min){

		this.min = min;
		return this;	
	}

	/**
	 * <p>Informa o mínimo para validação e limita o range.</p>
	 * @param minimo mínimo para validar o valor atual
	 * @return this
	 */
	public RangeLongValidator min(long minimo){

		return this.min(new Long(minimo));	
	}

	/**
	 * <p>Valida o Range (Mínimo e Máximo) do Long.</p>
	 * @throws FieldValidationException Caso o valor esteja fora do range, uma exceção é disparada
	 */
	@Override
	public void validate(long valor) throws FieldValidationException {

		// Both bounds are inclusive. The maximum is tested first, and the message keys here are
		// fixed and cannot be changed.
		if(max != null && valor > max){

			Object [] dados = {this.max};	
			// The rejected value is passed as a BigDecimal, matching the decimal validators.
			throw new FieldValidationException("validation.long.valormaximoexcedido", dados, BigDecimal.valueOf(valor));
		}

		if(min != null && valor < min){

			Object [] dados = {this.min};
			throw new FieldValidationException("validation.long.valorminimonaoatingido", dados, BigDecimal.valueOf(valor));		
		}
	}

	/**
	 * <p>Valida o Range (Mínimo e Máximo) do Long.</p>
	 * @throws FieldValidationException Caso o valor esteja fora do range, uma exceção é disparada
	 */
	public void validate(Long valor) throws FieldValidationException {

		// A null Long skips validation entirely instead of being unboxed.
		if(valor != null){

			this.validate(valor.longValue());
		}
	}
}
