/*
 * Contract for managing the quotas linked to one price table. The void list, add, remove and save
 * calls report through an ITabelaPrecoCotaListener delegator, while exibeDescricaoTabelaPreco
 * returns its TO directly. No method takes a table id, so the id fixed at creation scopes every
 * call.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.dao.api.searchparams.ICotaSearchParams;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoCotaFacade {
	
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoCotaListener> getEventDelegator();
	void getList(ICotaSearchParams params)throws Exception;
	void getListN(ICotaSearchParams params)throws Exception;
	/**
	 * Only add and remove narrow their checked exception to WSException.
	 */
	void add(Long[] idsCotas)throws WSException;
	TabelaPrecoTO exibeDescricaoTabelaPreco()throws Exception;
	void gravar(Long[] idsCotas)throws Exception;
	void remove(Long[] idsCotas)throws WSException;
	void addAll(ICotaSearchParams params) throws Exception;
	void removeAll(ICotaSearchParams params) throws Exception;
}
