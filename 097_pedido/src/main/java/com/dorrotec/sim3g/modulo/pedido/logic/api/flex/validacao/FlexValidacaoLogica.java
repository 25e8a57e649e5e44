/*
 * Checks that the validity period of a FlexTO is in order. configure registers validators on
 * dataInicioVigencia and dataFimVigencia that throw their own message key when given true. It then
 * compares the two dates and feeds the resulting flags to those fields. If either date is missing,
 * no comparison is made and both fields pass.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.FlexTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

public class FlexValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * Error flags for the start and end dates. They are set only by validarDataInicioEDataFim and
	 * stay false otherwise.
	 */
	boolean vInicioVigencia = false;
	boolean vFimVigencia = false;
	
	/**
	 * Message keys passed to FieldValidationException when the matching flag is true.
	 */
	String mensageInicioVigencia = "standard.pedido.sugestaovenda.iniciovigencia";
	String mensageFimVigencia = "standard.pedido.sugestaovenda.fimvigencia";
	
	@Override
	protected void configure(Object obj) {
		FlexTO to = (FlexTO)obj;
		//──────────────────────────────────────────────
		//dataInicioVigencia
		//──────────────────────────────────────────────
		get("dataInicioVigencia").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				if ((Boolean)value) throw new FieldValidationException(mensageInicioVigencia, value);
			}
		});

		//──────────────────────────────────────────────
		//dataFimVigencia
		//──────────────────────────────────────────────
		get("dataFimVigencia").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				if ((Boolean)value) throw new FieldValidationException(mensageFimVigencia, value);
			}
		});
		
		Date inicioVigencia = to.getDataInicioVigencia();
		Date fimVigencia = to.getDataFimVigencia();

		// Because this guard filters out null dates, the null branches inside
		// validarDataInicioEDataFim are never reached from configure.
		if (inicioVigencia != null && fimVigencia != null)
			validarDataInicioEDataFim(inicioVigencia, fimVigencia);

		get("dataInicioVigencia").value(vInicioVigencia);
		get("dataFimVigencia").value(vFimVigencia);
	}
	
	/**
	 * Verificando se a Data Inicio é maior que a Data Fim.
	 */
	private void validarDataInicioEDataFim(Date inicioVigencia, Date fimVigencia){
		if (inicioVigencia == null) {
			vInicioVigencia = true;
		}
		else if (fimVigencia != null && inicioVigencia.compareTo(fimVigencia) > 0) {
			vInicioVigencia = true;
		}
		
		if (fimVigencia == null) {
			vFimVigencia = true;
		}
		else if (inicioVigencia != null && fimVigencia.compareTo(inicioVigencia) < 0) {			
			vFimVigencia = true;	
		}
	}
}
