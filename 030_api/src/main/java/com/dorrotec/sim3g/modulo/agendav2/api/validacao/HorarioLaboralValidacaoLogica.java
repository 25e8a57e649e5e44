/*
 * Validates a working-hours record, whose start, end and weekday strings must be non-empty. If
 * both hours pass validaHora, the start hour is the minimum for the end hour. Both hours also get
 * the validaHoraInvalida check built from the start hour. idnBancoHoras and idnHoraExtra use
 * identical anonymous validators and share one boolean and one message. The anonymous validators
 * read the message field only when they run, so a message assigned later in configure is the one
 * they see.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

@SuppressWarnings("serial")
public class HorarioLaboralValidacaoLogica extends EntityValidatorTemplate {
	/**
	 * configure only ever sets these to true, never back to false, so an instance reused across
	 * calls keeps earlier results.
	 */
	private String messageidnBancoHorasIdnHoraExtra = "";
	private boolean validaidnBancoHorasIdnHoraExtra = false;
	/**
	 * Hold whether each hour parsed within bounds; both must be true before the end hour is ranged
	 * against the start hour.
	 */
	boolean validaHoraInicio = false;
	boolean validaHoraFim = false;

	@Override
	protected void configure(Object obj) {
		HorarioLaboralTO st = (HorarioLaboralTO) obj;
		get("horaInicio").add(new NotEmptyStringValidator()).value(st.getHoraInicio());
		get("horaFim").add(new NotEmptyStringValidator()).value(st.getHoraFim());
		get("diasSemana").add(new NotEmptyStringValidator()).value(st.getDiasSemana());
 
		get("idnBancoHoras").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// The value is the shared flag, which is true only when both indicators are 1.
				boolean valor = ((Boolean) value).booleanValue();
				if (valor) {
					throw new FieldValidationException(messageidnBancoHorasIdnHoraExtra, value);
				}
			}
		});
		get("idnHoraExtra").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				boolean valor = ((Boolean) value).booleanValue();
				if (valor) {
					throw new FieldValidationException(messageidnBancoHorasIdnHoraExtra, value);
				}
			}
		});
		// Only non-empty hours are parsed, because "".split(":") yields one element and time[1]
		// would throw. A value without a colon throws ArrayIndexOutOfBoundsException, and
		// non-numeric parts throw NumberFormatException.
		if (st.getHoraInicio() != null) {
			if (st.getHoraInicio().length() > 0) {
				validaHoraInicio = validaHora(st.getHoraInicio());
			}

		}
		if (st.getHoraFim() != null) {
			if (st.getHoraFim().length() > 0) {
				validaHoraFim = validaHora(st.getHoraFim());
			}
		}
		// Example: "08:00" and "17:30" both parse, so horaFim gets "08:00" as its minimum. "25:00"
		// leaves validaHoraInicio false and skips this check.
		if (validaHoraInicio && validaHoraFim) {
			if (st.getHoraInicio() != null && st.getHoraInicio().length() > 0) {
				if (st.getHoraFim() != null && st.getHoraFim().length() > 0)
					get("horaFim").add(new RangeTimeValidator().setTimeMin(st.getHoraInicio())).value(st.getHoraFim());
			}
		}

		get("horaInicio").add(new RangeTimeValidator().validaHoraInvalida(st.getHoraInicio())).value(st.getHoraInicio());
		get("horaFim").add(new RangeTimeValidator().validaHoraInvalida(st.getHoraInicio())).value(st.getHoraFim());

		// Example: idnBancoHoras 1 with idnHoraExtra 1 sets the message key, and both fields fail.
		// Any other combination leaves the flag false.
		if (st.getIdnBancoHoras() == 1 && st.getIdnHoraExtra() == 1) {
			validaidnBancoHorasIdnHoraExtra = true;
			messageidnBancoHorasIdnHoraExtra = "cadsatro.modulo.agenda.horariolaboral.validacao.horas";
		}
		get("idnBancoHoras").value(validaidnBancoHorasIdnHoraExtra);
		get("idnHoraExtra").value(validaidnBancoHorasIdnHoraExtra);
	}

	/**
	 * Compares only upper bounds: "23:59" gives true and "24:00" gives false. Text after a second
	 * colon is ignored, so "10:30:45" gives true.
	 */
	protected boolean validaHora(String string) {
		String[] time = string.split(":");
		String hora = time[0];
		String minuto = time[1];
		if (hora != null && Integer.parseInt(hora) <= 23) {
			if (minuto != null && Integer.parseInt(minuto) <= 59) {
				return true;
			}
		}
		return false;
	}
}
