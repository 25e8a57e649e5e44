/*
 * Implements IVisao360BloqueioListagemFacadeFactory. Each create call returns a fresh facade, so
 * each caller gets its own listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360.bloqueio.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade.IVisao360BloqueioListagemFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade.IVisao360BloqueioListagemFacadeFactory;

public class Visao360BloqueioListagemFacadeFactory implements IVisao360BloqueioListagemFacadeFactory {

    @Override
    public IVisao360BloqueioListagemFacade create() {
        return new Visao360BloqueioListagemFacade();
    }
}
