/*
 * Checks that a Mix's start of validity does not fall after its end. configure casts the object to
 * MixTO and registers one validator per date field, which fails with its message key when the
 * field's value is true. It then compares the two dates through validarDataInicioEDataFim, which
 * sets the two flags, and finally hands the flags to the fields as their values, so the comparison
 * must run before those value calls.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.validacao;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

/**
 * Serviço de validação lógica das datas de vigência do Mix
 * 
 */
public class MixDataVigenciaValidacaoLogica extends EntityValidatorTemplate {
	
	boolean vInicioVigencia = false;
	boolean vFimVigencia = false;
	String mensageInicioVigencia = "standard.pedido.sugestaovenda.iniciovigencia";
	String mensageFimVigencia = "standard.pedido.sugestaovenda.fimvigencia";

	@Override
	protected void configure(Object objMix) {

		final MixTO mixTO = (MixTO) objMix;

		get("dataInicioVigencia").add(new FieldValidator() {
			@Override
			public void isValid(Object input) throws FieldValidationException {
				if( ((Boolean) input).booleanValue()){
					throw new FieldValidationException(mensageInicioVigencia, input);
				}
			}
		});
		get("dataFimVigencia").add(new FieldValidator() {
			@Override
			public void isValid(Object input) throws FieldValidationException {
				if( ((Boolean) input).booleanValue()){
					throw new FieldValidationException(mensageFimVigencia, input);
				}
			}
		});
		
		//pegar a dataInicioVigencia
		Date dataInicioVigencia = mixTO.getDataInicioVigencia();
		
		//pegar a dataFimVigencia
		Date dataFimVigencia = mixTO.getDataFimVigencia();
		
		// The comparison runs only when both dates are present, so a missing date leaves both
		// flags false and passes these checks.
		if (dataInicioVigencia != null && dataFimVigencia != null) {
			validarDataInicioEDataFim(dataInicioVigencia, dataFimVigencia);
		}
		
		get("dataInicioVigencia").value(vInicioVigencia);
		get("dataFimVigencia").value(vFimVigencia);
		
	}
	
	/**
	 * Valida data de vigencia
	 * @param dataInicioVigencia
	 * @param dataFimVigencia
	 */
	private void validarDataInicioEDataFim(Date dataInicioVigencia, Date dataFimVigencia) {

		if (dataInicioVigencia == null) {
			vInicioVigencia = true;
		} else if (dataFimVigencia != null && dataInicioVigencia.compareTo(dataFimVigencia) > 0) {
			// A start one day after the end gives compareTo above zero here and below zero in the
			// end check, so both flags become true and both fields fail; equal dates give zero and
			// neither fails.
			vInicioVigencia = true;
		}

		if (dataFimVigencia == null) {
			vFimVigencia = true;
		} else if (dataInicioVigencia != null && dataFimVigencia.compareTo(dataInicioVigencia) < 0) {
			vFimVigencia = true;
		}

	}
	
}
