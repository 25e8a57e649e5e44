/*
 * Validates the validity window of a SugestaoVendaTO and its colour and size pair. The date checks
 * run through two boolean flags: configure registers validators on dataInicioVigencia and
 * dataFimVigencia that throw when given true, computes the flags from the dates, and passes the
 * flags rather than the dates as the field values. A missing date sets its flag and switches its
 * message key to the not-null key. A start after the end sets both flags.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Date;

public class SugestaoVendaValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * Flags passed to the two date validators; true makes that field fail.
	 */
	boolean vInicioVigencia = false;
	boolean vFimVigencia = false;

	String mensageInicioVigencia = "standard.pedido.sugestaovenda.iniciovigencia";
	String mensageFimVigencia = "standard.pedido.sugestaovenda.fimvigencia";
	String mensagemProduto = "standard.pedido.cota.controle.produto.requerido";
	
	@Override
	protected void configure(Object obj) {

		SugestaoVendaTO to = (SugestaoVendaTO) obj;

		get("dataInicioVigencia").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				// The anonymous class reads the message field when the check runs rather than
				// copying it here, so the key chosen later for a null date is the one reported.
				if((Boolean) value){
					throw new FieldValidationException(mensageInicioVigencia, value);
				}
			}
		});

		get("dataFimVigencia").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				if((Boolean) value){
					throw new FieldValidationException(mensageFimVigencia, value);
				}
			}
		});

		Date inicioVigencia = to.getDataInicioVigencia();
		Date fimVigencia = to.getDataFimVigencia();

		if(!(inicioVigencia == null || fimVigencia == null)){
			validarDataInicioEDataFim(inicioVigencia, fimVigencia);
		}
		
		if(inicioVigencia == null){
			vInicioVigencia = true;
			mensageInicioVigencia = "validation.object.notnull";
		}
		if(fimVigencia == null){
			vFimVigencia = true;
			mensageFimVigencia = "validation.object.notnull";
		}		
	
		get("dataInicioVigencia").value(vInicioVigencia);
		get("dataFimVigencia").value(vFimVigencia);
		
		// Each of colour and size is required only when the other is present, so giving just one
		// fails NotNullValidator on the missing one, while giving neither passes.
		if(to.getCor() != null)
			get("tamanho").add(new NotNullValidator()).value(to.getTamanho());
		if(to.getTamanho() != null)
			get("cor").add(new NotNullValidator()).value(to.getCor());

	}

	/**
	 * Valida a data início de vigencia e data final de vigência
	 * @param inicioVigencia
	 * @param fimVigencia
	 */
	private void validarDataInicioEDataFim(Date inicioVigencia, Date fimVigencia){

		//valida data de inicio de vigencia
		if(inicioVigencia == null){
			vInicioVigencia = true;
		} else {
			if(!(fimVigencia == null)){
				// Example: a start on day 10 and an end on day 5 set both flags, so both date
				// fields fail; equal dates set neither.
				if((inicioVigencia.compareTo(fimVigencia) > 0 )){
					vInicioVigencia = true;
				}
			}
		}

		//valida data de fim de vigencia
		if(fimVigencia == null){
			vFimVigencia = true;
		} else {
			if(!(inicioVigencia == null)){
				if((fimVigencia.compareTo(inicioVigencia) < 0)){
					vFimVigencia = true;
				}
			}
		}

	}

}
