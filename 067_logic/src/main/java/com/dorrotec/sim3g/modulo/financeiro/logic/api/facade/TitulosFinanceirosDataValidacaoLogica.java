/*
 * Validates the date range of a financial title report filter. dataInicio fails when it is missing
 * or later than dataFim, and dataFim fails when it is missing or earlier than dataInicio, each
 * with its own message key. configure attaches the validators and then feeds each one a boolean
 * computed from the TO.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.facade;

import com.dorrotec.sim3g.modulo.financeiro.api.to.TitulosFinanceirosValidacaoRelatorioTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

public class TitulosFinanceirosDataValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * These flags live on the instance and are only ever set to true in configure, never back to
	 * false.
	 */
	boolean validaDataInicio = false;
	boolean validaDataFim = false;

	@Override
	protected void configure(Object obj) {
		this.get("dataInicio").add(new FieldValidator(){

			@Override
			public void isValid(Object value)
					throws FieldValidationException {
				// The value checked is the boolean flag, not a date: true means the field is
				// invalid.
				if ((Boolean) value){
					throw new FieldValidationException("cadastro.modulo.venda.flex.datainicio", value);	
				}
			}
		});

		this.get("dataFim").add(new FieldValidator(){

			@Override
			public void isValid(Object value)
					throws FieldValidationException {
				if ((Boolean) value){
					throw new FieldValidationException("cadastro.modulo.venda.flex.datafim", value);	
				}
			}
		});

		TitulosFinanceirosValidacaoRelatorioTO to = (TitulosFinanceirosValidacaoRelatorioTO) obj;
		Date dataInicio = to.getDataInicio();
		Date dataFim = to.getDataFim();
		// A start later than the end sets both flags, and a single missing date sets both as well.
		// Equal dates pass both checks.
		if(dataInicio == null){
			validaDataInicio = true;
		}else if(dataFim != null){
			if(dataInicio.compareTo(dataFim) > 0){
				validaDataInicio = true;
			}
		}

		if(dataFim == null){
			validaDataFim = true;
		}else if(dataInicio != null){
			if(dataFim.compareTo(dataInicio) < 0){
				validaDataFim = true;
			}
		}

		this.get("dataInicio").value(validaDataInicio);
		this.get("dataFim").value(validaDataFim);
	}
}
