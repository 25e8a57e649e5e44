/*
 * Groups what the per-order commission screen shows first: the order number and client name, a
 * ComboTO list of users with the selected one, and the order's current commissions.
 * IPedidoComissaoPorPedidoFacade.getdadosIniciaisPedidoComissaoTO returns this type.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.to;

import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisPedidoComissaoPorPedidoTO {

	private List<ComboTO> usuarioList;
	
	/**
	 * Holds the chosen user as a String that should match an entry of usuarioList; nothing here
	 * enforces that.
	 */
	private String usuarioSelecionado;
	private String numeroPedido;
	private String nomeCliente;
	
	private List<PedidoComissaoTO> comissaoList;
	
	public List<ComboTO> getUsuarioList() {
		return usuarioList;
	}
	public void setUsuarioList(List<ComboTO> usuarioList) {
		this.usuarioList = usuarioList;
	}
	public String getUsuarioSelecionado() {
		return usuarioSelecionado;
	}
	public void setUsuarioSelecionado(String usuarioSelecionado) {
		this.usuarioSelecionado = usuarioSelecionado;
	}
	public String getNumeroPedido() {
		return numeroPedido;
	}
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}
	public String getNomeCliente() {
		return nomeCliente;
	}
	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}
	
	public List<PedidoComissaoTO> getComissaoList() {
		return comissaoList;
	}
	public void setComissaoList(List<PedidoComissaoTO> comissaoList) {
		this.comissaoList = comissaoList;
	}
	
}
