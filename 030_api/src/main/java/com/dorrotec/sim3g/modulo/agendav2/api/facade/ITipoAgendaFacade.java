/*
 * Agenda-type operations whose results reach ITipoAgendaListener through the event delegator.
 * addTipoAgenda takes a flag telling whether the item is new, while gravarTipoAgenda and cancelar
 * act on ids passed as Long arrays.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoAgendaFacade {

	void getTipoAgendaList(String descricao) throws WSException;

	void addTipoAgenda(TipoAgendaTO tipoAgendaTO, boolean novo) throws Exception;

	void gravarTipoAgenda(Long[] params) throws Exception;

	void cancelar(Long[] params) throws Exception;

	void getList() throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoAgendaListener> getEventDelegator();

	/**
	 * Paged variant: page and rows choose the slice, and the other arguments act as filters.
	 */
	void getList(String nome, String situacao, Byte[] vlrSituacao, Long[] ids, int page, int rows) throws Exception;
}
