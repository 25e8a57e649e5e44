package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;

/**
 * Holds the selected reference and the facade for the reference registration screen. Both stay
 * null until set.
 */
public class ParametrosTelaCadastroReferenciaTO
{
	private String referenciaSelecionada;
	private ILocalFacade facade;

	public ParametrosTelaCadastroReferenciaTO ()
	{
	}
	
	/**
	 * @return the facade
	 */
	public ILocalFacade getFacade ()
	{
		return facade;
	}
	/**
	 * @param facade the facade to set
	 */
	public void setFacade (ILocalFacade facade)
	{
		this.facade = facade;
	}
	/**
	 * @return the referenciaSelecionada
	 */
	public String getReferenciaSelecionada ()
	{
		return referenciaSelecionada;
	}
	/**
	 * @param referenciaSelecionada the referenciaSelecionada to set
	 */
	public void setReferenciaSelecionada (String referenciaSelecionada)
	{
		this.referenciaSelecionada = referenciaSelecionada;
	}

}
