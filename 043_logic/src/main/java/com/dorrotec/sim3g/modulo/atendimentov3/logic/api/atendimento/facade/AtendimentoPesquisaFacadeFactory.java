/*
 * Hands out a survey facade wrapped by ControleAcessoObserver behind its interface, building a new
 * instance on each call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaFacadeFactory;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class AtendimentoPesquisaFacadeFactory implements IAtendimentoPesquisaFacadeFactory
{
	@Override
	public IAtendimentoPesquisaFacade acessar() throws Exception
	{
		return (IAtendimentoPesquisaFacade) ControleAcessoObserver.criarObservador(new AtendimentoPesquisaFacade(), IAtendimentoPesquisaFacade.class);
	}

}
