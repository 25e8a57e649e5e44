/*
 * Returns a new LocalSearchFacade per call, and the user id given here scopes every query that
 * facade builds.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ILocalSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ILocalSearchFacadeFactory;

public class LocalSearchFacadeFactory implements ILocalSearchFacadeFactory {
    @Override
    public ILocalSearchFacade create(long idUsuario) throws Exception {
        return new LocalSearchFacade(idUsuario);
    }
}
