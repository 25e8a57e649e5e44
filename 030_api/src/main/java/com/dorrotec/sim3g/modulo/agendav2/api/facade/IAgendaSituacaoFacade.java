/*
 * Facade contract for AgendaSituacaoTO entries: list, add, save, cancel and remove. Its listener
 * extends ISlickGridListener, so results take the shape of grid rows.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSituacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAgendaSituacaoFacade {

	public EventDelegatorFactory.IEventDelegator<IAgendaSituacaoListener> getEventDelegator();

	public abstract void cancelar(Long[] ids) throws Exception;

	public abstract void save(Long[] ids) throws Exception;

	public abstract void addAgendaSituacao(AgendaSituacaoTO situacao) throws Exception;

	public abstract void getList() throws Exception;

	/**
	 * Here the two Byte[] filters come before the second String filter, so argument lists cannot
	 * be reused between this and IAgendaSitFacade.getList.
	 */
	public abstract void getList(String filtro, Byte[] situacao, Byte[] tipo, String filtro2, int inicio, int qtdPag) throws Exception;

	/**
	 * Removes a single entry by its Long id, while cancelar and save act on arrays.
	 */
	public abstract void remove(Long itemId) throws Exception;

}
