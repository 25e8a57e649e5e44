/*
 * Makes sure the context holds a linked Agenda/Evento pair for an event form. An AGENDA already in
 * the context is reused. Otherwise a new one is built with today's date and time and fixed status,
 * priority and type codes. A missing Evento is then created and linked both ways, and both objects
 * are written back under AGENDA and EVENTO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

public class CriaNovoEventoBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {
		Agenda agenda = (Agenda)contexto.getUnsafe("AGENDA");
		
		// Defaults apply only when no AGENDA was supplied; an existing agenda keeps its own date,
		// status and type.
		if (agenda == null) {
			agenda = new Agenda();
			agenda.setData(DateUtil.newDate());
			agenda.setDataConclusao(DateUtil.newDate());
			agenda.setHora(TimeUtils.newTime());
			agenda.setSglStatus("NI");
			agenda.setSglPrioridade("BX");
			agenda.setSglTipoAgendamento("EV");
		}
		
		Evento evento = agenda.getEvento();
		
		// The event is created only when the agenda has none, so calling this twice on the same
		// context does not replace an existing event.
		if (evento==null) {
			evento = new Evento();
			evento.setAgenda(agenda);
			agenda.setEvento(evento);
			// Budget values start at zero rather than null.
			evento.setValorOrcamentoPrevisto(BigDecimal.valueOf(0));
	    	evento.setValorOrcamentoRealizado(BigDecimal.valueOf(0));
		}
		
		contexto.set("AGENDA",agenda);
		contexto.set("EVENTO",evento);
	}

}
