/*
 * Holds the choices offered before an order is created: four ComboTO lists for sales branch,
 * professional user, location and client. Each list is paired with a String id field for the
 * selected entry. There are only plain getters and setters, so lists are stored and returned as
 * the same references. No code here checks that an id belongs to its list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosPrePedidoTO {

	private List<ComboTO> filialVendaList;
	private List<ComboTO> usuarioProfissionalList;
	private List<ComboTO> localList;
	private List<ComboTO> clienteList;
	
	/**
	 * Selected identifiers are kept as Strings, matching the String client and sales-branch ids
	 * that IPedidoNovoFacade.verificaSemaforo takes.
	 */
	private String idFilialVenda;
	private String idUsuarioProfissional;
	private String idLocal;
	private String idCliente;
	
	public String getIdFilialVenda() {
		return idFilialVenda;
	}
	public void setIdFilialVenda(String idFilialVenda) {
		this.idFilialVenda = idFilialVenda;
	}
	public String getIdUsuarioProfissional() {
		return idUsuarioProfissional;
	}
	public void setIdUsuarioProfissional(String idUsuarioProfissional) {
		this.idUsuarioProfissional = idUsuarioProfissional;
	}
	public String getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}
	public String getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}
	/**
	 * The setter stores the given list itself, so later changes made through that list show up in
	 * what this getter returns.
	 */
	public List<ComboTO> getFilialVendaList() {
		return filialVendaList;
	}
	public void setFilialVendaList(List<ComboTO> filialVendaList) {
		this.filialVendaList = filialVendaList;
	}
	public List<ComboTO> getUsuarioProfissionalList() {
		return usuarioProfissionalList;
	}
	public void setUsuarioProfissionalList(List<ComboTO> usuarioProfissionalList) {
		this.usuarioProfissionalList = usuarioProfissionalList;
	}
	public List<ComboTO> getLocalList() {
		return localList;
	}
	public void setLocalList(List<ComboTO> localList) {
		this.localList = localList;
	}
	public List<ComboTO> getClienteList() {
		return clienteList;
	}
	public void setClienteList(List<ComboTO> clienteList) {
		this.clienteList = clienteList;
	}
	
}
