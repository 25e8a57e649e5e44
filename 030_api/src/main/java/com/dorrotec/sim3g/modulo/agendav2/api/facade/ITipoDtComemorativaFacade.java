/*
 * Second facade for commemorative-date types, using the agendav2 TO and the api.listener interface
 * rather than the same-named listener in this package. Results flow through the event delegator,
 * and the paged getList filters by name, code and byte flags.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoDataComemorativaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoDtComemorativaFacade {

    void addTipoDataComemorativa(TipoDataComemorativaTO tipoDataComemorativa) throws Exception;

    void save(Long[] params) throws Exception;

    void cancelar(Long[] params) throws Exception;

	EventDelegatorFactory.IEventDelegator<com.dorrotec.sim3g.modulo.agendav2.api.listener.ITipoDataComemorativaListener> getEventDelegator();

	void getList() throws Exception;

	void getList(String nome, String codigo, Byte[] summarize, Byte[] draggable, int page, int rows) throws Exception;
}
