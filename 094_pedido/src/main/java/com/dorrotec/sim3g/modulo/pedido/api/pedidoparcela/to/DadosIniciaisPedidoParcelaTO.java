/*
 * Bundles, in one mutable holder, the values needed to set up an order's installments. These are
 * payment-condition text, order value, the count-and-total summary, the current installments, a
 * default charge-type id, the charge-type options and two flags. Every accessor reads or writes
 * its field directly with no checks or copies, so the lists returned are the very references that
 * were set. A caller that changes a returned list therefore changes the one held here.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisPedidoParcelaTO {
	
	private String condicaoPagamento;
	private BigDecimal valorPedido;
	private PedidoParcelaResumoValoresTO resumoParcelas;
	private List<PedidoParcelaTO> pedidoParcelaList;
	private String idTipoCobrancaPadrao;
	private List<ComboTO> tipoCobrancaList;
	/**
	 * Both primitive booleans default to false, while every object field stays null until its
	 * setter is called.
	 */
	private boolean informarData;
	private boolean isFinalizado;
	
	public String getCondicaoPagamento() {
		return condicaoPagamento;
	}
	public void setCondicaoPagamento(String condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	public BigDecimal getValorPedido() {
		return valorPedido;
	}
	public void setValorPedido(BigDecimal valorPedido) {
		this.valorPedido = valorPedido;
	}
	public PedidoParcelaResumoValoresTO getResumoParcelas() {
		return resumoParcelas;
	}
	public void setResumoParcelas(PedidoParcelaResumoValoresTO resumoParcelas) {
		this.resumoParcelas = resumoParcelas;
	}
	public List<PedidoParcelaTO> getPedidoParcelaList() {
		return pedidoParcelaList;
	}
	public void setPedidoParcelaList(List<PedidoParcelaTO> pedidoParcelaList) {
		this.pedidoParcelaList = pedidoParcelaList;
	}
	public String getIdTipoCobrancaPadrao() {
		return idTipoCobrancaPadrao;
	}
	public void setIdTipoCobrancaPadrao(String idTipoCobrancaPadrao) {
		this.idTipoCobrancaPadrao = idTipoCobrancaPadrao;
	}
	public List<ComboTO> getTipoCobrancaList() {
		return tipoCobrancaList;
	}
	public void setTipoCobrancaList(List<ComboTO> tipoCobrancaList) {
		this.tipoCobrancaList = tipoCobrancaList;
	}
	public boolean isInformarData() {
		return informarData;
	}
	public void setInformarData(boolean informarData) {
		this.informarData = informarData;
	}
	public boolean isFinalizado() {
		return isFinalizado;
	}
	/**
	 * The parameter shadows the field of the same name, which is why the assignment needs this to
	 * reach the field.
	 */
	public void setFinalizado(boolean isFinalizado) {
		this.isFinalizado = isFinalizado;
	}
	
	
}
