/*
 * Registers field checks on an Agenda commitment, after running the parent AgendaValidacao
 * configuration first. Each field is checked by a chain built with
 * get(name).add(validator).value(fieldValue). The completion date must be non-null and uses the
 * start date as the RangeDateValidator minimum. When both dates fall on the same day, the start
 * hour becomes the minimum for the completion hour. Classification, priority and completion hour
 * are required, and the percentage is limited to 0 to 100.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.validation.api.entity.AgendaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

public class AgendaCompromissoValidacaoLogica extends AgendaValidacao {
    private Agenda ag;

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		ag = (Agenda) obj;
		
		get("hora").add(new NotEmptyStringValidator()).value(ag.getHora());
		get("dataConclusao").add(new NotNullValidator()).add(new RangeDateValidator().min(ag.getData())).value(ag.getDataConclusao());
		
		// The same-day check runs only when isNull() is false, because new String(ag.getHora())
		// throws on a null hour. Example: both dates are the same day and hora is "08:00", so
		// horaConclusao gets "08:00" as its minimum.
		if (!this.isNull() && DateUtil.compareTo(ag.getData(), ag.getDataConclusao()) == 0)
			get("horaConclusao").add(new RangeTimeValidator().setTimeMin(new String (ag.getHora()))).value(ag.getHoraConclusao());

		get("agendaClassificacao").add(new NotNullValidator()).value(ag.getAgendaClassificacao());
		get("sglPrioridade").add(new NotNullValidator()).value(ag.getSglPrioridade());
		get("horaConclusao").add(new NotEmptyStringValidator()).value(ag.getHoraConclusao());
		get("percentualConclusao").add(new RangeDecimalValidator().max(100l).min(0l)).value(ag.getPercentualConclusao());		
	}

	/**
	 * True when the entity or any of its two dates or two hours is null; it guards the same-day
	 * comparison.
	 */
	private boolean isNull() {
		return (ag == null
				|| ag.getData() == null
				|| ag.getDataConclusao() == null
				|| ag.getHora() == null
				|| ag.getHoraConclusao() == null);
	}
}
