/*
 * Holiday operations. Results are not returned; they go to IFeriadoListener objects registered
 * through the event delegator, so a listener should be attached before load, search or combo
 * methods run.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.FeriadoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IFeriadoFacade {

    void carregaFeriado() throws Exception;

    void gravar(FeriadoTO feriadoTO) throws Exception;

    void pesquisar(String descricao) throws Exception;

    void comboTipoFeriado() throws Exception;

    void comboMeses() throws Exception;

    void getDias(long mes);

    void remover(long id) throws Exception;

    EventDelegatorFactory.IEventDelegator<IFeriadoListener> getEventDelegator();

}
