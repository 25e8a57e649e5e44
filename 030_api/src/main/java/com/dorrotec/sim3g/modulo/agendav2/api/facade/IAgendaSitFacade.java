/*
 * Facade contract for AgendaSitTO entries: list, add, save and cancel by id. Results reach callers
 * through the ISituacaoListener delegator.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.listener.ISituacaoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSitTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAgendaSitFacade {

	public EventDelegatorFactory.IEventDelegator<ISituacaoListener> getEventDelegator();

	public abstract void cancelar(Long[] ids) throws Exception;

	public abstract void save(Long[] ids) throws Exception;

	public abstract void addAgendaSituacao(AgendaSitTO situacao) throws Exception;

	public abstract void getList() throws Exception;

	/**
	 * The argument order is filtro, descricao, then the Byte[] situacao and tipo filters, then the
	 * int paging pair. IAgendaSituacaoFacade.getList orders its arguments differently.
	 */
	public abstract void getList(String filtro, String descricao, Byte[] situacao, Byte[] tipo, int inicio, int qtdPag) throws Exception;

}
