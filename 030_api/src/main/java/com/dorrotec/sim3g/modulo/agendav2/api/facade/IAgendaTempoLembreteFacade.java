/*
 * Facade contract for reminder-time entries: list, add, save and cancel by id. Results are passed
 * to the IAgendaTempoLembreteListener reached through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.listener.IAgendaTempoLembreteListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaTempLembreteTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAgendaTempoLembreteFacade {

	public EventDelegatorFactory.IEventDelegator<IAgendaTempoLembreteListener> getEventDelegator();

	public abstract void cancelar(Long[] ids) throws Exception;

	public abstract void save(Long[] ids) throws Exception;

	public abstract void addAgendaTempoLembrete(AgendaTempLembreteTO agendaTO) throws Exception;

	public abstract void getList() throws Exception;

	/**
	 * This getList takes one boxed Long for ids rather than an array, so it can be null. After it
	 * come two Byte[] filters and the int start and total.
	 */
	public abstract void getList(String filtro, String filtro2, Long ids, Byte[] status, Byte[] situacoes, int start, int total)
			throws Exception;

}
