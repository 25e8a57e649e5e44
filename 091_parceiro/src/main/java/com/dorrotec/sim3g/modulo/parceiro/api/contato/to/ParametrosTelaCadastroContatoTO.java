/*
 * Parameter bundle for opening the contact registration screen. It carries a location facade and
 * the initial location data, plus optional client, location and contact values that are set
 * afterwards.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.to;

import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;

public class ParametrosTelaCadastroContatoTO {
	private String idCliente;
	private String idLocal;
	private String contato;
	private ILocalFacade facade;
	private DadosIniciaisCadastroLocalTO dadosIniciais;
	
	/**
	 * Sets only the facade and the initial data; idCliente, idLocal and contato stay null until
	 * their setters are called.
	 */
	public ParametrosTelaCadastroContatoTO(ILocalFacade parFacade,
			DadosIniciaisCadastroLocalTO parDadosIniciais) {
		facade = parFacade;
		dadosIniciais = parDadosIniciais;
	}
	
	public DadosIniciaisCadastroLocalTO getDadosIniciais() {
		return dadosIniciais;
	}
	public void setDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciais) {
		this.dadosIniciais = dadosIniciais;
	}
	public ILocalFacade getFacade() {
		return facade;
	}
	public void setFacade(ILocalFacade facade) {
		this.facade = facade;
	}
	public String getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}
	public String getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}
	public String getContato() {
		return contato;
	}
	public void setContato(String contato) {
		this.contato = contato;
	}
	
	
}
