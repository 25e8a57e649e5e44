/*
 * Contract for removing and saving partner routes, with an event delegator for
 * IParceiroRotaListener callbacks. remover takes the route id as a String, while ParceiroRotaTO
 * holds it as a long.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IParceiroRotaFacade {
    
    void remover(String idParceiroRota) throws Exception;

    void gravar(ParceiroRotaTO parceiroRotaTO) throws Exception;

    EventDelegatorFactory.IEventDelegator<IParceiroRotaListener> getEventDelegator();
}
