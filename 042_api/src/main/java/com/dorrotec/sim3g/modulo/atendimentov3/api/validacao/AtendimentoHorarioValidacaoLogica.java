/*
 * Validates an Atendimento's start and end date and time. configure registers the single-field
 * rules plus two cross-field checks, and keeps the entity so those checks can read its other
 * fields. configure must run before validaHoraInicio or validaDataInicio, because both read the
 * stored entity. The checks require the start hour not to be after the end hour when both dates
 * are the same, and the start date not to be after the end date.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class AtendimentoHorarioValidacaoLogica extends EntityValidatorTemplate {
	/**
	 * Set by configure. The cross-field methods read the end date and end hour from it, so calling
	 * them first fails with a NullPointerException.
	 */
	private Atendimento atendimento;

	protected void configure(Object obj) {
		this.atendimento = (Atendimento) obj;

		get("dataInicio").add(new NotNullValidator()).value(atendimento.getDataInicio());
		get("horaInicio").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(
				atendimento.getHoraInicio());
		get("dataFim").add(new NotNullValidator()).value(atendimento.getDataFim());
		get("horaFim").add(new LengthValidator().max(8)).value(atendimento.getHoraFim());
		
		get("horaInicio").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				validaHoraInicio((String) value);
			}
		}).value(atendimento.getHoraInicio());
		
		get("dataInicio").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				validaDataInicio((Date) value);
			}
		}).value(atendimento.getDataInicio());
	}

	public void validaHoraInicio(String hora) throws FieldValidationException {
	    // Hours are compared only when the end hour and both dates exist and the dates are equal.
	    // For example, start 08:00 and end 07:30 on different days passes.
	    if ((atendimento.getHoraFim() != null) && (atendimento.getDataInicio() != null) && (atendimento.getDataFim() != null)
	    		&& (atendimento.getDataInicio().compareTo(atendimento.getDataFim()) == 0)) {
    		Date horaInicio = TimeUtils.stringToTime(hora);
    		Date horaConclusao = TimeUtils.stringToTime(atendimento.getHoraFim());

    		// Equal times pass. A start of 10:00 with an end of 09:59 throws, with the end hour as
    		// the message argument.
    		if (horaInicio.compareTo(horaConclusao) > 0) {
    			throw new FieldValidationException("validation.time.horaminimanaoatingida", new Object[] { atendimento.getHoraFim() }, atendimento);
    		}
	    }
	}

	public void validaDataInicio(Date data) throws FieldValidationException {
    	// Without an end date nothing is checked here. The plain not-null rule on dataInicio from
    	// configure still applies.
    	if (atendimento.getDataFim() != null) {
    		new NotNullValidator().isValid(data);
    		new RangeDateValidator().max(atendimento.getDataFim()).isValid(data);
    	}
	}

}
