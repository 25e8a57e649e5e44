/*
 * Checks that a date lies within an optional minimum and maximum, and throws
 * FieldValidationException when it falls outside. The chained max and min setters store each bound
 * after passing it through DateUtil.corrigeHorario. validate passes the input through the same
 * call before comparing milliseconds, so both sides are adjusted alike. A null date or an unset
 * bound skips that check. Each failure uses the default key when no key was given; otherwise it
 * uses the configured key with either the configured parameters or the formatted bound.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DateValidator;

import java.util.Date;

/**
 * <p>Valida a data pelo range - ou seja - pela data m√≠nima ou m√°xima.</p>
 * 
 */
public class RangeDateValidator extends DateValidator{

	private Date max;
	private Date min;

	private String mensagemMaximo;
	private String mensagemMinimo;

	private Object [] parametrosMinimo;
	private Object [] parametrosMaximo;
	
	/**
	 * <p>Constru√ß√£o da Classe com as 2 chaves e mensagens para m√°ximo e
	 * m√≠nimo.</p>
	 * @param mensagemMinimo
	 * @param mensagemMaximo
	 */
	public RangeDateValidator(String mensagemMinimo, String mensagemMaximo) {
		this.mensagemMinimo = mensagemMinimo;
		this.mensagemMaximo = mensagemMaximo;
	}

	/**
	 * The same key serves both bounds, and no parameters are stored, so each message receives the
	 * formatted bound.
	 */
	public RangeDateValidator(String mensagem) {
		this.mensagemMaximo = mensagem;
		this.mensagemMinimo = mensagem;
	}


	/**
	 * Construtor sem chaves - usa mensagem padr√£o
	 */
	public RangeDateValidator() {

		// Null keys make validate fall back to the default message keys for both bounds.
		this(null, null);
	}

	public RangeDateValidator(String mensagemMinimo, Object[] parametrosMinimo, String mensagemMaximo, Object[] parametrosMaximo) {

		this.mensagemMinimo = mensagemMinimo;
		this.mensagemMaximo = mensagemMaximo;
		
		this.parametrosMinimo = parametrosMinimo;
		this.parametrosMaximo = parametrosMaximo;

	}

	public RangeDateValidator max(Date date) {

		// A null argument leaves any earlier bound in place rather than clearing it.
		if (date != null) this.max = DateUtil.corrigeHorario(date);
		return this;
	}

	public RangeDateValidator min(Date date) {

		if (date != null) this.min = DateUtil.corrigeHorario(date);
		return this;
	}

	@Override
	protected void validate(Date data) throws FieldValidationException {

		if(data != null){

			Date data_valida = DateUtil.corrigeHorario(data);

			// The maximum is checked first and uses strict greater-than, so a date equal to max
			// passes. The exception reports the caller's original date, not the adjusted one.
			if(max != null && data_valida.getTime() > max.getTime()) {

				if(this.mensagemMaximo == null) {
					throw new FieldValidationException("validation.date.datamaximaexcedida", 
							new Object[] { DateUtil.dateToString(max) }, 
							DateUtil.dateToString(data) );
				} else {

					if(parametrosMaximo == null) {
						throw new FieldValidationException(this.mensagemMaximo, 
								new Object[] { DateUtil.dateToString(max) }, 
								DateUtil.dateToString(data) );	
					} else {
						throw new FieldValidationException(this.mensagemMaximo, 
								parametrosMaximo, 
								DateUtil.dateToString(data) );
					}
				}
			}

			// The minimum is exclusive as well, so a date equal to min passes.
			if(min != null && data_valida.getTime() < min.getTime()) {

				if(this.mensagemMinimo == null) {
					throw new FieldValidationException("validation.date.dataminimanaoatingida", 
							new Object[] { DateUtil.dateToString(min) }, 
							DateUtil.dateToString(data) );
				} else {

					if(parametrosMinimo == null) {

						throw new FieldValidationException(this.mensagemMinimo, 
								new Object[] { DateUtil.dateToString(min) }, 
								DateUtil.dateToString(data) );	
					} else {
						throw new FieldValidationException(this.mensagemMinimo, 
								parametrosMinimo, 
								DateUtil.dateToString(data) );
					}
				}
			}
		}
	}
}
