/*
 * Hands out a new GrupoFacade on each create call, and any Exception from the facade constructor
 * passes through unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.IGrupoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IGrupoFacadeFactory;

public class GrupoFacadeFactory implements IGrupoFacadeFactory {

    public IGrupoFacade create() throws Exception {
        return new GrupoFacade();
    }

}
