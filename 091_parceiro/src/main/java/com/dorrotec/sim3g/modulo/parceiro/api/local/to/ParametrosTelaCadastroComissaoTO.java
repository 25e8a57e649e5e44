/*
 * Groups three values passed together as one parameter object: an ILocalFacade, a
 * DadosIniciaisCadastroLocalTO and a commission string. All three are supplied to the only
 * constructor and can be replaced through the setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;

public class ParametrosTelaCadastroComissaoTO 
{
	/**
	 * Stores the facade reference as given, not a copy, so callers share the same instance.
	 */
	private ILocalFacade facade;
	
	private DadosIniciaisCadastroLocalTO dadosIniciais;
	
	private String comissao;

	public ParametrosTelaCadastroComissaoTO(ILocalFacade facade
	, DadosIniciaisCadastroLocalTO dadosIniciais, String comissao)
	{
		this.facade = facade;
		this.dadosIniciais = dadosIniciais;
		this.comissao = comissao;
	}
	
	public ILocalFacade getFacade() {
		return facade;
	}

	public void setFacade(ILocalFacade facade) {
		this.facade = facade;
	}

	public DadosIniciaisCadastroLocalTO getDadosIniciais() {
		return dadosIniciais;
	}

	public void setDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciais) {
		this.dadosIniciais = dadosIniciais;
	}

	public String getComissao() {
		return comissao;
	}

	public void setComissao(String comissao) {
		this.comissao = comissao;
	}
	
	
}
