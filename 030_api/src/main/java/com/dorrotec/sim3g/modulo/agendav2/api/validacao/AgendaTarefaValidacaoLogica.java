/*
 * Registers task checks on an Agenda after the parent configuration. The start hour must be
 * non-null. The completion date is required and uses the start date as its RangeDateValidator
 * minimum. When both dates are the same day, the start hour is the minimum for the completion
 * hour. Classification and priority are required, and the percentage is limited to 0 to 100.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.validation.api.entity.AgendaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

public class AgendaTarefaValidacaoLogica extends AgendaValidacao {

	private Agenda ag;

	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		ag = (Agenda) obj;
		get("hora").add(new NotNullValidator()).value(ag.getHora());
		get("dataConclusao").add(new NotNullValidator()).add(new RangeDateValidator().min(ag.getData())).value(ag.getDataConclusao());

		// isNull() must pass first, because new String(ag.getHora()) throws on null and
		// DateUtil.compareTo receives both dates.
		if (!this.isNull() && DateUtil.compareTo(ag.getData(), ag.getDataConclusao()) == 0)
			get("horaConclusao").add(new RangeTimeValidator().setTimeMin(new String(ag.getHora()))).value(ag.getHoraConclusao());

		get("agendaClassificacao").add(new NotNullValidator()).value(ag.getAgendaClassificacao());
		get("sglPrioridade").add(new NotNullValidator()).value(ag.getSglPrioridade());
		get("percentualConclusao").add(new RangeDecimalValidator().min(0l).max(100l)).value(ag.getPercentualConclusao());
	}

	/**
	 * True if the entity, either date or either hour is null; this skips the same-day hour rule.
	 */
	private boolean isNull() {
		return (ag == null || ag.getData() == null || ag.getDataConclusao() == null || ag.getHora() == null || ag.getHoraConclusao() == null);
	}
}
