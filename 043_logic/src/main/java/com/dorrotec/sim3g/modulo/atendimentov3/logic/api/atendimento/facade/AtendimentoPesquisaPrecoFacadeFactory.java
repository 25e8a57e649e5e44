/*
 * Returns a new price-survey facade on each call, unwrapped and uncached, unlike the other
 * factories here.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaPrecoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaPrecoFacadeFactory;

public class AtendimentoPesquisaPrecoFacadeFactory implements IAtendimentoPesquisaPrecoFacadeFactory
{
    @Override
    public IAtendimentoPesquisaPrecoFacade  create() throws Exception
    {
        return new AtendimentoPesquisaPrecoFacade();
    }
}
