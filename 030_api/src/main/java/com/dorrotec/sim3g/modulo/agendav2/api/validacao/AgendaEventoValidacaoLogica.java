/*
 * Registers event checks on an Agenda after the parent configuration has run. Start and completion
 * hours must be non-null and pass HoraValidator, and both dates must be non-null and pass
 * FormatDateValidator. The dates bound each other: the completion date caps the start date, and
 * the start date is the minimum for the completion date. On the same day, the completion hour must
 * not precede the start hour. validaHoraInicio reads the ag field that configure sets, so it must
 * be called after configure.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.validation.api.entity.AgendaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.FormatDateValidator;
import com.dorrotec.validation.api.type.HoraValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

public class AgendaEventoValidacaoLogica extends AgendaValidacao {

	private Agenda ag;

	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		ag = (Agenda) obj;

		get("hora").add(new NotNullValidator()).add(new HoraValidator()).value(ag.getHora());
		get("data").add(new NotNullValidator()).add(new FormatDateValidator()).add(new RangeDateValidator().max(ag.getDataConclusao())).value(ag.getData());
		get("dataConclusao").add(new NotNullValidator()).add(new FormatDateValidator()).add(new RangeDateValidator().min(ag.getData())).value(ag.getDataConclusao());
		get("horaConclusao").add(new NotNullValidator()).add(new HoraValidator()).value(ag.getHoraConclusao());

		// This check is guarded by isNull() because new String(ag.getHora()) throws on null. On
		// the same day, horaConclusao gets a second HoraValidator plus a minimum equal to the
		// start hour.
		if (!this.isNull() && DateUtil.compareTo(ag.getData(), ag.getDataConclusao()) == 0)
			get("horaConclusao").add(new HoraValidator()).add(new RangeTimeValidator().setTimeMin(new String(ag.getHora()))).value(ag.getHoraConclusao());

		get("agendaClassificacao").add(new NotNullValidator()).value(ag.getAgendaClassificacao());
		get("sglPrioridade").add(new NotNullValidator()).value(ag.getSglPrioridade());
		get("percentualConclusao").add(new RangeDecimalValidator().max(100l).min(0l)).value(ag.getPercentualConclusao());
	}

	/**
	 * Reports whether the entity or any of the dates and hours needed by the same-day comparison
	 * is missing.
	 */
	private boolean isNull() {
		return (ag == null || ag.getData() == null || ag.getDataConclusao() == null || ag.getHora() == null || ag.getHoraConclusao() == null);
	}

	/**
	 * Before configure, ag is null and this throws. getSglStatus() must be non-null because equals
	 * is called on it. Only status "CC" requires a start hour, and the FieldValidationException
	 * thrown by NotNullValidator propagates to the caller.
	 */
	public void validaHoraInicio() throws FieldValidationException {
		if (ag.getSglStatus().equals("CC")) {
			NotNullValidator fv = new NotNullValidator();
			fv.isValid(ag.getHora());
		}

	}
}
