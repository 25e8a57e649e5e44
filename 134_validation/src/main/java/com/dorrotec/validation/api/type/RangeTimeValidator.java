package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.TimeValidator;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * Valida uma hora através de um valor máximo, mínimo ou igual a uma hora
 * específica.
 * </p>
 * 
 */
public class RangeTimeValidator extends TimeValidator {

	private String timeMin = null;
	private String timeMax = null;
	private String timeEquals = null;
	private String horaInvalida = null;

	// Chaves das mensagens para hora igual, maior/menor ou inválida
	private String mensagemMin = "validation.time.horaminimanaoatingida";
	private String mensagemMax = "validation.time.horamaximaexcedida";
	private String mensagemEquals = "validation.time.horaigualatingida";
	private String mensagemHoraInvalida = "validation.time.hora.invalida";

	/**
	 * <p>
	 * Configura a hora minima para a validação, lembrando que o valor é
	 * inclusivo
	 * </p>
	 * 
	 * @param min
	 *            hora mínima para validação do valor
	 * @return this
	 */
	public RangeTimeValidator setTimeMin(String min) {

		timeMin = min;
		return this;
	}

	/**
	 * Configura a hora inválida
	 * 
	 * @param h
	 * @return this
	 */
	public RangeTimeValidator validaHoraInvalida(String h) {

		horaInvalida = h;
		return this;
	}

	/**
	 * <p>
	 * Configura a hora máxima para a validação, lembrando que o valor é
	 * inclusivo
	 * </p>
	 * 
	 * @param max
	 *            hora máxima para validação do valor
	 * @return this
	 */
	public RangeTimeValidator setTimeMax(String max) {

		timeMax = max;
		return this;
	}

	/**
	 * <p>
	 * Configura a hora igual para a validação, lembrando que o valor não pode
	 * ser igual a hora especificada
	 * </p>
	 * 
	 * @param equals
	 *            hora para validação do valor
	 * @return this
	 */
	public RangeTimeValidator setTimeEquals(String equals) {

		timeEquals = equals;
		return this;
	}

	/**
	 * <p>
	 * Configura a mensagem a ser disparada quando a hora máxima é excedida
	 * </p>
	 * 
	 * @param s
	 *            String da mensagem no Bundle
	 * @return this
	 */
	public RangeTimeValidator setMessageMax(String s) {

		mensagemMax = s;
		return this;
	}

	/**
	 * <p>
	 * Configura a mensagem a ser disparada quando a hora mínima não é atingida
	 * </p>
	 * 
	 * @param s
	 * @return this
	 */
	public RangeTimeValidator setMessageMin(String s) {

		mensagemMin = s;
		return this;
	}

	@Override
	protected void validate(String valor) throws FieldValidationException {

		// A null result from convert means no check at all, including the hour and minute range
		// check below.
		Date horaValor = convert(valor);

		if (horaValor != null) {

			Calendar calValor = Calendar.getInstance();
			calValor.setTime(horaValor);

			// ==================== max ===================

			Date tMax = convert(timeMax);

			// Checked in the order max, then equals, then min, so the first failing check decides
			// the message.
			if (tMax != null) {

				Calendar calMax = Calendar.getInstance();
				calMax.setTime(tMax);

				// Uses a strict before, so the maximum itself is accepted.
				if (calMax.getTime().before(calValor.getTime())) {

					throw new FieldValidationException(mensagemMax,
							new Object[] { TimeUtils.timeToString(calMax
									.getTime()) }, valor);
				}
			}

			// ====================== equals ================

			Date tEquals = convert(timeEquals);

			if (tEquals != null) {

				Calendar calEquals = Calendar.getInstance();
				calEquals.setTime(tEquals);

				// Only an exact match is rejected. The key for this message has no setter and
				// always uses the default.
				if (calEquals.getTime().equals(calValor.getTime())) {

					throw new FieldValidationException(mensagemEquals,
							new Object[] { TimeUtils.timeToString(calEquals
									.getTime()) }, valor);
				}
			}

			// ==================== min ===================

			Date tMin = convert(timeMin);

			if (tMin != null) {

				Calendar calMin = Calendar.getInstance();
				calMin.setTime(tMin);

				// Uses a strict after, so the minimum itself is accepted.
				if (calMin.getTime().after(calValor.getTime())) {

					throw new FieldValidationException(mensagemMin,
							new Object[] { TimeUtils.timeToString(calMin
									.getTime()) }, valor);
				}
			}

			// The split runs only after all comparisons pass. Hours above 23 or minutes above 59
			// are then rejected, for example 24:00 or 10:60.
			String[] time = StringUtil.split(valor, ":");

			String hora = time[0];
			String minuto = time[1];

			// =================== hora informada inválida ====================

			if (hora == null || Integer.parseInt(hora) > 23 || minuto == null
					|| Integer.parseInt(minuto) > 59) {

				throw new FieldValidationException(mensagemHoraInvalida, valor);
			}

		}
	}
}
