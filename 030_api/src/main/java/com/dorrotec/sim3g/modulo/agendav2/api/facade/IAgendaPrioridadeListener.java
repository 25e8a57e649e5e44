/*
 * Callbacks for priority data: an initial list, a refreshed list and the single item just saved.
 * IAgendaPrioridadeFacade does not use this type for its delegator.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPrioridadeTO;

import java.util.List;

public interface IAgendaPrioridadeListener {

	public abstract void atualizaAgendaPrioridadeInicial(List<AgendaPrioridadeTO> prioridades);

	public abstract void atualizaAgendaPrioridadeList(List<AgendaPrioridadeTO> agendaList);

	public abstract void atualizaItemGravado(AgendaPrioridadeTO agendaGravado);

}
