/*
 * Returns a new SegmentoSearchFacade per call, carrying the user id its searches pass to the
 * strategy query.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISegmentoSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISegmentoSearchFacadeFactory;

public class SegmentoSearchFacadeFactory implements ISegmentoSearchFacadeFactory {
    @Override
    public ISegmentoSearchFacade create(long idUsuario) throws Exception {
        return new SegmentoSearchFacade(idUsuario);
    }
}
