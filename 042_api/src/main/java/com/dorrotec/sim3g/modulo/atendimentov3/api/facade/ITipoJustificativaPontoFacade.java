/*
 * Facade for TipoJustificativaPontoTO records with the same method set as IRupturaFacade: add,
 * cancel and save by id arrays, remove by a single id, and getList with or without paging. All of
 * these return void and declare Exception. The ITipoJustificativaPontoListener delegator is the
 * only outbound channel it declares.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.TipoJustificativaPontoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoJustificativaPontoFacade {
	
	public void addTipoJustificativaPonto(TipoJustificativaPontoTO tipoJustificativaPonto) throws Exception;

    public void cancelar(Long[] ids) throws Exception;

    public EventDelegatorFactory.IEventDelegator<ITipoJustificativaPontoListener> getEventDelegator();

    public void getList() throws Exception;

    public void getList(String descricao, String codigo, Byte[] situacoes, int firstResult, int maxResults) throws Exception;

    public void remove(Long id) throws Exception;

    public void save(Long[] id) throws Exception;
}
