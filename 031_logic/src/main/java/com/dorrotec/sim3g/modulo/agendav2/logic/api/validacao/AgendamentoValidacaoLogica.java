package com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

import java.util.Date;

public class AgendamentoValidacaoLogica extends EntityValidatorTemplate {
	protected void configure(Object obj) {
		final AgendamentoTO to = (AgendamentoTO) obj;
		
		// An empty description is turned into null so the not-null rule rejects it.
		this.get("descricaoAgendamento")
			.add(new NotNullValidator())
			.value("".equals(to.getDescricao())?null:to.getDescricao());
		
		this.get("dataInicioAgendamento")
			.add(new NotNullValidator())
			.value(to.getDataInicio());
		
		this.get("dataFimAgendamento")
			.add(new NotNullValidator())
			.value(to.getDataFim());
		
		// The check runs only when both dates are present. Equal dates pass; for example, an end
		// of the 4th with a start of the 5th is rejected.
		this.get("dataFimAgendamento")
		.add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				//verifico se dataInicio eh maior que data Fim
				if(to.getDataInicio()!=null && to.getDataFim()!=null && to.getDataInicio().compareTo(to.getDataFim())>0)
					throw new FieldValidationException("agenda.resumo.datafimmenor", value);
				
			}
		});
		
		this.get("horaInicioAgendamento")
			.add(new NotNullValidator())
			.value("".equals(to.getHoraInicio())?null:to.getHoraInicio());
		
		// The start hour has two separate validators: one for presence and one for range.
		this.get("horaInicioAgendamento")
			.add(new RangeTimeValidator().validaHoraInvalida(to.getHoraInicio()))
			.value(to.getHoraInicio());
		
		this.get("horaFimAgendamento")
			.add(new RangeTimeValidator().validaHoraInvalida(to.getHoraFim()))
			.value(to.getHoraFim());
		
		this.get("horaFimAgendamento")
			.add(new NotNullValidator())
			.value(!"".equals(to.getHoraFim())?to.getHoraFim():null);
		
		this.get("horaFimAgendamento")
		.add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				//se hInicio eh maior que hFim 
				Date horaInicio = TimeUtils.stringToTime(to.getHoraInicio());
				Date horaFim = TimeUtils.stringToTime(to.getHoraFim());
				
				// The hour order is checked only when the start date is on or after the end date.
				// For example, 10:00 to 09:00 fails on a single day but passes from the 4th to the
				// 5th. Equal hours always pass. A missing start hour is left to its own field.
				if(horaInicio!=null && to.getDataInicio()!=null && to.getDataFim()!=null){
					if(to.getDataInicio().compareTo(to.getDataFim())>=0){
						if(horaInicio.compareTo(horaFim)>0)
							throw new FieldValidationException("agenda.resumo.horafimmenor", value); 
				}	}
				
				}
		});
		
	}

}
