/*
 * Contract for grid operations on TipoServicoTO rows: paged or full listing, adding, removing, and
 * saving or cancelling the rows whose ids are given. Every operation returns void and may throw.
 * getEventDelegator exposes the delegator for ITipoServicoListener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.listener.ITipoServicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoServicoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoServicoFacade {

	void getList(String tipoSort, String orderSort, Byte[] idnPersistido, int indPage, int intPage) throws Exception;

	void getList() throws Exception;

	void add(TipoServicoTO to) throws Exception;

	void remove(Long id) throws Exception;

	void save(Long[] dirtyList) throws Exception;

	void cancelar(Long[] dirtyList) throws Exception;
	
	EventDelegatorFactory.IEventDelegator<ITipoServicoListener> getEventDelegator();
}
