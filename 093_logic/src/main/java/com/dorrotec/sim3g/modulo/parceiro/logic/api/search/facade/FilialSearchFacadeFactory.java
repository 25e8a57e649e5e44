/*
 * Creates a new FilialSearchFacade on each call, so facades returned here share no search state.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IFilialSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IFilialSearchFacadeFactory;

public class FilialSearchFacadeFactory implements IFilialSearchFacadeFactory {
    @Override
    public IFilialSearchFacade create(long idUsuario) throws Exception {
        return new FilialSearchFacade(idUsuario);
    }
}
