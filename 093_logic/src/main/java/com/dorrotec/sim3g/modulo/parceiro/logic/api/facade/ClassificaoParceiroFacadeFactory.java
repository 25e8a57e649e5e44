/*
 * Builds a new ClassificacaoParceiroFacade on every create, so each caller gets separate grid
 * state and listener, and constructor exceptions propagate.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.IClassificacaoParceiroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IClassificacaoParceiroFacadeFactory;

public class ClassificaoParceiroFacadeFactory implements IClassificacaoParceiroFacadeFactory {

    @Override
    public IClassificacaoParceiroFacade create() throws Exception {
        return new ClassificacaoParceiroFacade();
    }
}
