/*
 * Carries five boolean display switches, exibirCarrinho and four exibirSugestao flags (Historico,
 * Lancamento, Oferta, Venda), as a plain bean with no explicit constructor, so each stays false
 * until its setter runs.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to;

import com.google.gson.GsonBuilder;

public class ConfigPedidoSugestaoTO {
	private boolean exibirCarrinho;
	
	private boolean exibirSugestaoHistorico;
	private boolean exibirSugestaoLancamento;
	private boolean exibirSugestaoOferta;
	private boolean exibirSugestaoVenda;
	
	public boolean isExibirCarrinho() {
		return exibirCarrinho;
	}
	public void setExibirCarrinho(boolean exibirCarrinho) {
		this.exibirCarrinho = exibirCarrinho;
	}
	
	public boolean isExibirSugestaoHistorico() {
		return exibirSugestaoHistorico;
	}
	public void setExibirSugestaoHistorico(boolean exibirSugestaoHistorico) {
		this.exibirSugestaoHistorico = exibirSugestaoHistorico;
	}
	public boolean isExibirSugestaoVenda() {
		return exibirSugestaoVenda;
	}
	public void setExibirSugestaoVenda(boolean exibirSugestaoVenda) {
		this.exibirSugestaoVenda = exibirSugestaoVenda;
	}
	public boolean isExibirSugestaoLancamento() {
		return exibirSugestaoLancamento;
	}
	public void setExibirSugestaoLancamento(boolean exibirSugestaoLancamento) {
		this.exibirSugestaoLancamento = exibirSugestaoLancamento;
	}
	public boolean isExibirSugestaoOferta() {
		return exibirSugestaoOferta;
	}
	public void setExibirSugestaoOferta(boolean exibirSugestaoOferta) {
		this.exibirSugestaoOferta = exibirSugestaoOferta;
	}
	
	/**
	 * Builds a new Gson instance on every call and prints all five flags as indented JSON; the
	 * null and special float options change nothing for these booleans.
	 */
	@Override
	public String toString() {
		return new GsonBuilder()
				.enableComplexMapKeySerialization()
				.setPrettyPrinting()
				.serializeNulls()
				.serializeSpecialFloatingPointValues()
				.create()
				.toJson(this);
	}	
}
