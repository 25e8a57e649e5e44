/*
 * Carries what a screen needs to start editing an order complement: the ComboTO option lists for
 * retirada and faturamento units, the current PedidoComplementoTO, and dates for the order and its
 * finalization. Every setter stores the reference it receives without copying it, so a list the
 * caller changes later is also seen through the getter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPedidoComplementoTO {
	private List<ComboTO> filialRetiradaList;
	private List<ComboTO> filialFaturamentoList;
	private PedidoComplementoTO complemento;
	/**
	 * The order's date and time are kept apart, with the time as a String next to the Date.
	 * Finalization below uses the same split.
	 */
	private Date dataPedido;
	private String horaPedido;
	private Date dataFinalizacaoPedido;
	private String horaFinalizacaoPedido;
	/**
	 * Stays false unless setPermiteAlterarDataVencimento(true) is called, since a boolean field
	 * defaults to false.
	 */
	private boolean permiteAlterarDataVencimento;

	/**
	 *
	 * @return List<ComboTO>
	 */
	public List<ComboTO> getFilialRetiradaList() {
		return filialRetiradaList;
	}
	/**
	 *
	 * @param filialRetiradaList
	 */
	public void setFilialRetiradaList(List<ComboTO> filialRetiradaList) {
		this.filialRetiradaList = filialRetiradaList;
	}

	/**
	 *
	 * @return List<ComboTO>
	 */
	public List<ComboTO> getFilialFaturamentoList() {
		return filialFaturamentoList;
	}
	/**
	 *
	 * @param filialFaturamentoList
	 */
	public void setFilialFaturamentoList(List<ComboTO> filialFaturamentoList) {
		this.filialFaturamentoList = filialFaturamentoList;
	}
	public PedidoComplementoTO getComplemento() {
		return complemento;
	}
	public void setComplemento(PedidoComplementoTO complemento) {
		this.complemento = complemento;
	}
	public Date getDataPedido() {
		return dataPedido;
	}
	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}
	public String getHoraPedido() {
		return horaPedido;
	}
	public void setHoraPedido(String horaPedido) {
		this.horaPedido = horaPedido;
	}
	public Date getDataFinalizacaoPedido() {
		return dataFinalizacaoPedido;
	}
	public void setDataFinalizacaoPedido(Date dataFinalizacaoPedido) {
		this.dataFinalizacaoPedido = dataFinalizacaoPedido;
	}

	public String getHoraFinalizacaoPedido() {
		return horaFinalizacaoPedido;
	}
	public void setHoraFinalizacaoPedido(String horaFinalizacaoPedido) {
		this.horaFinalizacaoPedido = horaFinalizacaoPedido;
	}
	public boolean isPermiteAlterarDataVencimento() {
		return permiteAlterarDataVencimento;
	}
	public void setPermiteAlterarDataVencimento(boolean permiteAlterarDataVencimento) {
		this.permiteAlterarDataVencimento = permiteAlterarDataVencimento;
	}

}
