/*
 * Carries what a local registration screen is opened with: the selected local and client as
 * strings, the local and client facades, the client's registration data and whether a back action
 * is enabled. It is a plain holder filled either through the full constructor or field by field
 * after the empty one.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;

public class ParametrosTelaCadastroLocalTO
{
	private DadosCadastroTO dadosCliente;
	
	private String local;
	private String cliente;
	private ILocalFacade facadeLocal;
	private IClienteFacade facadeCliente;
	/**
	 * Defaults to false when the empty constructor is used, so the back action is off unless set.
	 */
	private boolean habilitaVoltar;

	public ParametrosTelaCadastroLocalTO ()
	{
	}
	
	/**
	 * The client facade comes before the local facade here, the reverse of the field order. Their
	 * types differ, so swapping the arguments fails to compile rather than silently mixing them
	 * up.
	 */
	public ParametrosTelaCadastroLocalTO (String local, String cliente,
			IClienteFacade facadeCliente, ILocalFacade facadeLocal, DadosCadastroTO dadosCliente, boolean habilitaVoltar)
	{
		this.local = local;
		this.cliente = cliente;
		this.facadeCliente = facadeCliente;
		this.facadeLocal = facadeLocal;
		this.dadosCliente = dadosCliente;
		this.habilitaVoltar = habilitaVoltar;
	}

	public String getLocal ()
	{
		return local;
	}

	public void setLocal (String local)
	{
		this.local = local;
	}

	public IClienteFacade getFacadeCliente ()
	{
		return facadeCliente;
	}

	public void setFacadeCliente (IClienteFacade facadeCliente)
	{
		this.facadeCliente = facadeCliente;
	}

	public DadosCadastroTO getDadosCliente ()
	{
		return dadosCliente;
	}

	public void setDadosCliente (DadosCadastroTO dadosCliente)
	{
		this.dadosCliente = dadosCliente;
	}

	public String getCliente ()
	{
		return cliente;
	}

	public void setCliente (String cliente)
	{
		this.cliente = cliente;
	}

	public ILocalFacade getFacadeLocal ()
	{
		return facadeLocal;
	}

	public void setFacadeLocal (ILocalFacade facadeLocal)
	{
		this.facadeLocal = facadeLocal;
	}

	public boolean isHabilitaVoltar() {
		return habilitaVoltar;
	}

	public void setHabilitaVoltar(boolean habilitaVoltar) {
		this.habilitaVoltar = habilitaVoltar;
	}
}
