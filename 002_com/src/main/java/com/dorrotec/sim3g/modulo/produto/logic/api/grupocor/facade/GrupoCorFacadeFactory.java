/*
 * Creates a fresh GrupoCorFacade on each call, so every caller gets its own grids, listeners and
 * image cache.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupocor.facade;

import com.dorrotec.sim3g.modulo.produto.api.grupocor.facade.IGrupoCorFacade;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.facade.IGrupoCorFacadeFactory;

public class GrupoCorFacadeFactory implements IGrupoCorFacadeFactory {

    public IGrupoCorFacade create() throws Exception {
        return new GrupoCorFacade() ;
    }


}
