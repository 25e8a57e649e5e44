/*
 * Holds one order product within a delivery: ids for the delivery and the product, code and
 * description, the quantities quantidadeAtual, quantidadeMover and quantidadeMultipla, two flags
 * and a selection mark, all set freely through setters. Instances compare only by ordem, so
 * sorting a list of them arranges products by that value alone. toString emits JSON only while
 * sim3g.debug is set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;

public class PedidoConfigEntregaProdutoTO implements Comparable<PedidoConfigEntregaProdutoTO>{

	private boolean isRequerQtdeMultipla;
	
	private boolean isVendaFracionada;
	
	private long idPedidoEntrega;
	
	private long idPedidoProduto;
	
	private String codigo;
	
	private String descricao;
	
	/**
	 * The three BigDecimal quantities stay null until set; nothing here relates them, for example
	 * by checking quantidadeMover against quantidadeAtual.
	 */
	private BigDecimal quantidadeAtual;
	
	private BigDecimal quantidadeMover;
	
	private BigDecimal quantidadeMultipla;
	
	/**
	 * The only key compareTo uses. Two products with the same ordem compare as 0 even when every
	 * other field differs, so a TreeSet keeps just one of them.
	 */
	private long ordem;
	
	private boolean selecionado;
	
	public boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}

	public long getIdPedidoEntrega() {
		return idPedidoEntrega;
	}

	public void setIdPedidoEntrega(long idPedidoEntrega) {
		this.idPedidoEntrega = idPedidoEntrega;
	}

	public long getIdPedidoProduto() {
		return idPedidoProduto;
	}

	public void setIdPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getQuantidadeAtual() {
		return quantidadeAtual;
	}

	public void setQuantidadeAtual(BigDecimal quantidadeAtual) {
		this.quantidadeAtual = quantidadeAtual;
	}

	public BigDecimal getQuantidadeMover() {
		return quantidadeMover;
	}

	public void setQuantidadeMover(BigDecimal quantidadeMover) {
		this.quantidadeMover = quantidadeMover;
	}

	public BigDecimal getQuantidadeMultipla() {
		return quantidadeMultipla;
	}

	public void setQuantidadeMultipla(BigDecimal quantidadeMultipla) {
		this.quantidadeMultipla = quantidadeMultipla;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public boolean isRequerQtdeMultipla() {
		return isRequerQtdeMultipla;
	}

	public void setRequerQtdeMultipla(boolean isRequerQtdeMultipla) {
		this.isRequerQtdeMultipla = isRequerQtdeMultipla;
	}

	public boolean isVendaFracionada() {
		return isVendaFracionada;
	}

	public void setVendaFracionada(boolean isVendaFracionada) {
		this.isVendaFracionada = isVendaFracionada;
	}

	@Override
	public int compareTo(PedidoConfigEntregaProdutoTO pedidoConfigEntregaProdutoTO) {
		// Long.compare avoids the overflow a subtraction of two longs can hit. For example, ordem
		// 3 compared with 7 gives a negative result, so 3 sorts first. A null argument throws
		// NullPointerException.
		return Long.compare(this.ordem, pedidoConfigEntregaProdutoTO.getOrdem());
	}
	
	@Override
	public String toString() {
		if (System.getProperty("sim3g.debug") == null) { //NAO_TEM_DEBUG
			return super.toString();
		} else {
			// Serializes every field, nulls included, with a new Gson each call, so null
			// quantities show up explicitly.
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}
	
}
