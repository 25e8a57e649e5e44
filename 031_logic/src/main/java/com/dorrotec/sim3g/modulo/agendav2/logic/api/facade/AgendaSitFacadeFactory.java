/*
 * Returns a new AgendaSitFacade on each call. No instance is shared between callers.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSitFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSitFacadeFactory;

public class AgendaSitFacadeFactory implements IAgendaSitFacadeFactory{

    public IAgendaSitFacade create() throws Exception {
        return new AgendaSitFacade();
    }

}
