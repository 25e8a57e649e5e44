package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

/**
 * Valida o tamanho máximo/mínimo de uma string.
 * 
 */
public class LengthValidator extends StringValidator {

	/**
	 * Defaults leave both bounds open until max or min is called.
	 */
	private long max = Long.MAX_VALUE;
	private long min = Long.MIN_VALUE;
	private String mensagemMinimo;
	private String mensagemMaximo;

	/**
	 * Construtor default.
	 */
	public LengthValidator() {
	}

	/**
	 * Cria um novo validador com mensagens especificas de erro personalizadas
	 * 
	 * @param mensagemMinimo
	 *            mensagem a ser impressa em caso de tamanho minimo
	 * @param mensagemMaximo
	 *            mensagem a ser impressa em caso de tamanho maximo
	 */
	public LengthValidator(String mensagemMinimo, String mensagemMaximo) {
		this.mensagemMinimo = mensagemMinimo;
		this.mensagemMaximo = mensagemMaximo;
	}

	/**
	 * Métoto para setar o tamanho máximo
	 * 
	 * @param max
	 *            tamanho máximo
	 * @return LengthValidator para encadear chamadas
	 */
	public LengthValidator max(long max) {
		// Returns this so max and min can be chained.
		this.max = max;
		return this;
	}

	/**
	 * Métoto para setar o tamanho mínimo
	 * 
	 * @param min
	 *            tamanho mínimo
	 * @return LengthValidator para encadear chamadas
	 */
	public LengthValidator min(long min) {
		this.min = min;
		return this;
	}

	/**
	 * @see StringValidator#validate(String)
	 */
	protected void validate(String valor) throws FieldValidationException {
		if (valor != null) {
			// Counts UTF-16 chars, so characters outside the BMP count as two.
			int length = valor.length();
			// The maximum is checked first, so if min exceeds max an over-long string reports the
			// maximum error.
			if (length > this.max) {
				// The limit is passed as a Long message argument, e.g. max(10) yields {10}.
				Object[] dados = { new Long(max) };
				// A null custom message falls back to the default key.
				if (mensagemMaximo == null) {
					throw new FieldValidationException("validation.string.tamanhomaximoexcedido", dados, valor);
				} else {
					throw new FieldValidationException(mensagemMaximo, dados, valor);
				}
			} else if (length < this.min) {
				Object[] dados = { new Long(min) };
				if (mensagemMinimo == null) {
					throw new FieldValidationException("validation.string.tamanhominimonaopermitido", dados, valor);
				} else {
					throw new FieldValidationException(mensagemMinimo, dados, valor);
				}
			}
		}
	}
}
