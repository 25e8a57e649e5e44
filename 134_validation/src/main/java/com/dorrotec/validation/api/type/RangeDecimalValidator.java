package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DecimalValidator;

import java.math.BigDecimal;

/**
 * <p>Valida o decimal baseado em um range, ou seja, valor mínimo e valor
 * m√°ximo.</p>
 * 
 */
public class RangeDecimalValidator extends DecimalValidator{

	private BigDecimal max;
	private BigDecimal min;

	private String mensagemMinimo;
	private String mensagemMaximo;

	private Object[] parametrosMinimo;
	private Object[] parametrosMaximo;	
	
	/**
	 * Construtor com as mensagens de erro da classe
	 * @param mensagemMinimo 
	 * @param mensagemMaximo
	 */
	public RangeDecimalValidator(String mensagemMinimo, String mensagemMaximo) {

		this.mensagemMinimo = mensagemMinimo;
		this.mensagemMaximo = mensagemMaximo;
	}

	/**
	 * Construtor vazio, usa as mensagens de erro padrão
	 */
	public RangeDecimalValidator() {

		this(null, null);
	}

	public RangeDecimalValidator(String mensagemMinimo, Object[] parametrosMinimo, String mensagemMaximo, Object[] parametrosMaximo) {

		this.mensagemMinimo = mensagemMinimo;
		this.mensagemMaximo = mensagemMaximo;
		this.parametrosMinimo = parametrosMinimo;
		this.parametrosMaximo = parametrosMaximo;
	}
	
	/**
	 * <p>Valor m√°ximo para compara√ß√£o do valor atual</p> 
	 * @param max M√°ximo para valida√ß√£o
	 * @return this
	 */
	public RangeDecimalValidator max(BigDecimal max) {
		// Only this setter rounds the bound through DecimalUtils.arrendonda. maxNoFormat, min and
		// the long setters keep the value as given, so the two bounds may differ in precision.
		this.max = max != null ? DecimalUtils.arrendonda(max) : null;
		
		return this;
	}
	
	/**
	 * <p>Valor m√°ximo para compara√ß√£o do valor atual</p> 
	 * @param max M√°ximo para valida√ß√£o
	 * @return this
	 */
	public RangeDecimalValidator maxNoFormat(BigDecimal max) {
		// Stores the bound unrounded; null clears it.
		this.max = max != null ? max : null;
		
		return this;
	}	

	/**
	 * <p>Valor m√°ximo para compara√ß√£o do valor atual</p> 
	 * @param maximo M√°ximo para valida√ß√£o
	 * @return this
	 */
	public RangeDecimalValidator max(long maximo) {

		this.max = BigDecimal.valueOf(maximo);
		return this;
	}

	/**
	 * <p>Valor m√≠nimo para compara√ß√£o do valor atual</p>
	 * @param min Valor m√≠nimo para valida√ß√£o
	 * @return this
	 */
	public RangeDecimalValidator min(BigDecimal min) {

		this.min = min != null ? min : null;
		return this;
	}

	/**
	 * <p>Valor m√≠nimo para compara√ß√£o do valor atual</p>
	 * @param minimo Valor m√≠nimo para valida√ß√£o
	 * @return this
	 */
	public RangeDecimalValidator min(long minimo) {

		this.min = BigDecimal.valueOf(minimo);
		return this;
	}

	/**
	 * <p>Valida o decimal em termos dos valores mÃ≠nimos e mÃ°ximos estipulados
	 * para o mÃ©todo</p>
	 * @throws FieldValidationException Caso o valor esteja fora dos intervalos
	 */
	@Override
	public void validate(BigDecimal valor) throws FieldValidationException {	

		// compareTo ignores scale, so 2.0 and 2.00 count as equal and an equal value passes. A
		// null value or an unset bound skips the check.
		if(max != null && valor != null && valor.compareTo(max) > 0) {

			// The maximum is checked before the minimum, so if min is greater than max a value
			// failing both reports only the maximum.
			if(this.mensagemMaximo == null) {
				throw new FieldValidationException("validation.decimal.valormaximoexcedido", 
						new Object[]{max}, valor);
			} else {
				
				// Custom parameters, when given, replace the bound as the message arguments.
				if(parametrosMaximo == null) {
					
					throw new FieldValidationException(this.mensagemMaximo, 
							new Object[]{max}, valor);	
				} else {
					throw new FieldValidationException(this.mensagemMaximo, 
							parametrosMaximo, valor);	
				}
			}
		}

		if(min != null && valor != null && valor.compareTo(min) < 0) {

			if(this.mensagemMinimo == null) {
				throw new FieldValidationException("validation.decimal.valorminimonaoatingido", 
						new Object[]{min}, valor);
			} else {
				
				if(parametrosMinimo == null) {
					throw new FieldValidationException(this.mensagemMinimo, 
							new Object[]{min}, valor);					
				} else {
					throw new FieldValidationException(this.mensagemMinimo, 
							parametrosMinimo, valor);					
				}
			}
		}
	}
}
