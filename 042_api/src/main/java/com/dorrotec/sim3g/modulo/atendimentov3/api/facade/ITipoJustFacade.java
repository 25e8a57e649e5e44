/*
 * Facade for TipoJustTO records with the same shape as IRupturaFacade, but it has no remove method
 * and its paged getList takes an extra Byte[] tipos filter. Listing and saving return void, so the
 * ITipoJustListener delegator is the only outbound channel it declares.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.listener.ITipoJustListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoJustTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoJustFacade {

    void addTipoJust(TipoJustTO tipoJust) throws Exception;

    void cancelar(Long[] ids) throws Exception;

    EventDelegatorFactory.IEventDelegator<ITipoJustListener> getEventDelegator();

    void getList() throws Exception;

    void getList(String descricao, String codigo, Byte[] situacoes, Byte[] tipos, int inicio, int quantidadeMaxima)
            throws Exception;

    void save(Long[] ids) throws Exception;
    
}
