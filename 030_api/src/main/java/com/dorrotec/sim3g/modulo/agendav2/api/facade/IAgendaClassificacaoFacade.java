/*
 * Facade contract for classification entries: list, add, save and cancel by id. getList returns
 * nothing, so listings reach callers through the IAgendaClassificacaoListener delegator.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.listener.IAgendaClassificacaoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaClassTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAgendaClassificacaoFacade {

	public EventDelegatorFactory.IEventDelegator<IAgendaClassificacaoListener> getEventDelegator();

	public abstract void cancelar(Long[] ids) throws Exception;

	public abstract void save(Long[] ids) throws Exception;

	public abstract void addAgendaClass(AgendaClassTO agendaTO) throws Exception;

	public abstract void getList() throws Exception;

	/**
	 * Filtered, paged form of getList; its ids are Byte values, unlike the Long ids of cancelar
	 * and save, so the two kinds of id cannot be swapped.
	 */
	public abstract void getList(String filtro, String situacao, Byte[] ids, int start, int total) throws Exception;

}
