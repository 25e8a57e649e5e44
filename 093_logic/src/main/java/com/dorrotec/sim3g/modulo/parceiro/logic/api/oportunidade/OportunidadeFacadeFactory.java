/*
 * Builds an opportunity facade bound to the logged-in user's id; each create call returns a new
 * OportunidadeFacade.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeFacadeFactory;

public class OportunidadeFacadeFactory implements IOportunidadeFacadeFactory
{
	@Override
	public IOportunidadeFacade create(long idUsuarioLogado) throws Exception
	{
		return new OportunidadeFacade(idUsuarioLogado);
	}
}
