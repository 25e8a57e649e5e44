/*
 * Adds two cross-field checks to the inherited AtendimentoValidacao rules. The start hour may not
 * be after the end hour on the same day, and the start date may not be after the end date.
 * configure stores the entity so both checks can read its other fields when they run.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoValidacao;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class AtendimentoValidacaoLogica extends AtendimentoValidacao {

	/**
	 * Set by configure before either check is registered. Both validation methods read it.
	 */
	private Atendimento at;
	
	protected void configure(Object obj) {
		super.configure(obj);
		this.at = (Atendimento) obj;
		
		get("horaInicio").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				validaHoraInicio((String) value);
			}
		}).value(at.getHoraInicio());
		
		get("dataInicio").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				validaDataInicio((Date) value);
			}
		}).value(at.getDataInicio());
	}

	public void validaHoraInicio(String hora) throws FieldValidationException {
	    // Compares times only when the end hour and both dates are set and the dates are equal.
	    // For example, 14:00 to 13:00 on the same day throws.
	    if ((at.getHoraFim() != null) && (at.getDataInicio() != null) && (at.getDataFim() != null)
	            && (at.getDataInicio().compareTo(at.getDataFim()) == 0)) {
    		Date horaInicio = TimeUtils.stringToTime(hora);
    		Date horaConclusao = TimeUtils.stringToTime(at.getHoraFim());
    
    		if (horaInicio.compareTo(horaConclusao) > 0) {
    			throw new FieldValidationException("validation.time.horaminimanaoatingida", new Object[] { at.getHoraFim() }, at);
    		}
	    }
	}

	/**
	 * The start date must be present, and no later than the end date, only when an end date
	 * exists.
	 */
	public void validaDataInicio(Date data) throws FieldValidationException {
    	if (at.getDataFim() != null) {
    		new NotNullValidator().isValid(data);
    		new RangeDateValidator().max(at.getDataFim()).isValid(data);
    	}
	}

}
