/*
 * Builds ConjuntoFacade instances for the IConjuntoFacadeFactory contract, with or without the
 * logged-in user's id. Each call returns a new facade, so every caller gets its own pending edits.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.facade;

import com.dorrotec.sim3g.modulo.catalogo.api.facade.IConjuntoFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.IConjuntoFacadeFactory;

public class ConjuntoFacadeFactory implements IConjuntoFacadeFactory {
    
    @Override
    public IConjuntoFacade create() throws Exception {
        return new ConjuntoFacade();
    }

    @Override
    public IConjuntoFacade create(long idUsuarioLogado) throws Exception {
        return new ConjuntoFacade(idUsuarioLogado);
    }

}
