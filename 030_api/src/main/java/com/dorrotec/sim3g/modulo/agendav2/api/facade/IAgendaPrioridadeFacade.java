/*
 * Facade contract for priority entries: list, add, save and cancel by id. Its void getList methods
 * rely on the listener from getEventDelegator to carry results.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPrioridadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAgendaPrioridadeFacade {

	/**
	 * The fully qualified type here is the listener in the api.listener package. It is not the
	 * IAgendaPrioridadeListener declared in this package.
	 */
	public EventDelegatorFactory.IEventDelegator<com.dorrotec.sim3g.modulo.agendav2.api.listener.IAgendaPrioridadeListener> getEventDelegator();

	public abstract void cancelar(Long[] ids) throws Exception;

	public abstract void save(Long[] ids) throws Exception;

	public abstract void addAgendaPrior(AgendaPrioridadeTO agendaTO) throws Exception;

	public abstract void getList() throws Exception;

	/**
	 * Paged form that takes Byte ids, while cancelar and save take Long ids.
	 */
	public abstract void getList(String filtro, String situacao, Byte[] ids, int start, int total) throws Exception;

}
