/*
 * Facade for TipoProdutoRupturaTO records that adds, cancels and saves by arrays of Long ids,
 * removes a single id, and lists with or without filters and paging. Every method except
 * getEventDelegator returns void and declares a generic Exception. The IRupturaListener delegator
 * is the only outbound channel the interface declares.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.TipoProdutoRupturaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IRupturaFacade {

	public void addRuptura(TipoProdutoRupturaTO tipoRuptura) throws Exception;

	public void cancelar(Long[] ids) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IRupturaListener> getEventDelegator();

	public void getList() throws Exception;

	public void getList(String descricao, String codigo, Byte[] situacoes, int firstResult, int maxResults)
			throws Exception;

	public void remove(Long id) throws Exception;

	public void save(Long[] id) throws Exception;
	
}
