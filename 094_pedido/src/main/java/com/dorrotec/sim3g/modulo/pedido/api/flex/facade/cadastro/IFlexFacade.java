/*
 * Facade for the flex register. It lists records, adds one from a FlexTO, and cancels or saves a
 * batch given by code arrays. Results go to IFlexListener callbacks through the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.FlexTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IFlexFacade {

    void getList() throws Exception;

    void addFlex(FlexTO flexTO) throws Exception;

    void cancelar(Long[] flexCodigos) throws Exception;

    void save(Long[] flexCodigos) throws Exception;

    /**
     * Filtered listing by name and description, with a date range from dataDe to dataA. inicio and
     * quantidade set the page window.
     */
    void getList(String nomeFiltro, String descricao, Date dataDe, Date dataA, int inicio, int quantidade) throws Exception;

    EventDelegatorFactory.IEventDelegator<IFlexListener> getEventDelegator();
}
