/*
 * Facade contract for commemorative dates: search, save, remove and load. It also fills the month,
 * day and date-type combos, with results going to IDataComemorativaListener via getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IDataComemorativaFacade {
    public EventDelegatorFactory.IEventDelegator<IDataComemorativaListener> getEventDelegator();

    /**
     * situacao and recorrencia are primitive bytes, so each holds exactly one value and is never
     * null, while types and months go as Long arrays. Only RepositoryException is declared.
     */
    public abstract void pesquisar(String descricao, Long[] tiposIds, Long[] mesIds, byte situacao, byte recorrencia) throws RepositoryException;

    public abstract void gravar(final DataComemorativaTO vo) throws Exception;

    public abstract void remover(long id) throws Exception;

    public abstract void carregaDataComemorativa() throws Exception;

    public void comboMeses();

    public abstract void getDias(Long mes);
    
    /**
     * Written without public or abstract, which interface methods are anyway.
     */
    void carregaTipoDataComemorativaPadrao() throws Exception;

    public abstract void comboTipoDataComemorativa() throws RepositoryException;
}
