/*
 * Returns a new TipoDataComemorativaSearchFacade per call, bound to the given user id. Each facade
 * holds its own strategy, results and listener, so no instance is shared.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoDataComemorativaSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoDataComemorativaSearchFacadeFactory;

/**
 * Classe para obter a {@link ITipoDataComemorativaSearchFacade}
 * 
 */
public class TipoDataComemorativaSearchFacadeFactory implements ITipoDataComemorativaSearchFacadeFactory {

    @Override
    public ITipoDataComemorativaSearchFacade create(long idUsuario) throws Exception {
        return new TipoDataComemorativaSearchFacade(idUsuario);
    }

}
