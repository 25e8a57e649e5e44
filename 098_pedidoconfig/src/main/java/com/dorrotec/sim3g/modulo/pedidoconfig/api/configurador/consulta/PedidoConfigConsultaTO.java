/*
 * Holds the display settings of one lookup column or filter: key, label, column/filter/visibility
 * flags and grid row and column. It is built either from a WsConfigConsultaPedido record, from a
 * WsConfigConsNotaFiscal record, or from plain values. The record constructors turn numeric flags
 * into booleans and narrow row and column to int. toString renders the object as pretty-printed
 * JSON through Gson.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;

public class PedidoConfigConsultaTO {

	/**
	 * No constructor assigns id, so it stays 0 until setId is called.
	 */
	private int id;
	
	private String chave;
	
	private String label;
	
	private boolean exibirColuna;
	
	private boolean exibirFiltro;
	
	private boolean visivel;

	private int linha;
	
	private int coluna;
	
	public PedidoConfigConsultaTO(WsConfigConsultaPedido config) {
		this.chave = config.getChave();
		this.label = config.getLabel();
		// Only exactly 1 counts as true; 0, 2 or -1 all give false.
		this.exibirColuna = config.getIdnExibirColuna() == 1;
		this.exibirFiltro = config.getIdnExibirFiltro() == 1;
		this.visivel = config.getIdnVisivel() == 1;
		// Goes through Long and narrows to int; a value above Integer.MAX_VALUE wraps, for example
		// 4294967297 becomes 1.
		this.linha = Long.valueOf(config.getLinha()).intValue();
		this.coluna = Long.valueOf(config.getColuna()).intValue();
	}
	
	public PedidoConfigConsultaTO(WsConfigConsNotaFiscal config) {
		this.chave = config.getChave();
		this.label = config.getLabel();
		this.exibirColuna = config.getIdnExibirColuna() == 1;
		this.exibirFiltro = config.getIdnExibirFiltro() == 1;
		this.visivel = config.getIdnVisivel() == 1;
		this.linha = Long.valueOf(config.getLinha()).intValue();
		this.coluna = Long.valueOf(config.getColuna()).intValue();
	}
	
	/**
	 * Unlike the record constructors, this one leaves visivel at its default false. linha and
	 * coluna must be non-null, because unboxing them with intValue would throw
	 * NullPointerException.
	 */
	public PedidoConfigConsultaTO(String chave, String label, boolean idnExibirColuna, boolean idnExibirFiltro,
			long ordem, Long linha, Long coluna) {
		this.chave = chave;
		this.label = label;
		this.exibirColuna = idnExibirColuna;
		this.exibirFiltro = idnExibirFiltro;
		this.linha = linha.intValue();
		this.coluna = coluna.intValue();
		
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isExibirColuna() {
		return exibirColuna;
	}

	public void setExibirColuna(boolean exibirColuna) {
		this.exibirColuna = exibirColuna;
	}

	public boolean isExibirFiltro() {
		return exibirFiltro;
	}

	public void setExibirFiltro(boolean exibirFiltro) {
		this.exibirFiltro = exibirFiltro;
	}

	public boolean isVisivel() {
		return visivel;
	}

	public void setVisivel(boolean visivel) {
		this.visivel = visivel;
	}

	/**
	 * Boxes the stored int, so the result is never null.
	 */
	public Integer getLinha() {
		return linha;
	}

	public void setLinha(int linha) {
		this.linha = linha;
	}

	public Integer getColuna() {
		return coluna;
	}

	public void setColuna(int coluna) {
		this.coluna = coluna;
	}

	@Override
	public String toString() {
		// serializeNulls makes a null chave or label appear as a null entry instead of being
		// omitted. setPrettyPrinting splits the output over several indented lines.
		Gson gson = new GsonBuilder()
				   .enableComplexMapKeySerialization()
				   .setPrettyPrinting()
				   .serializeNulls()
				   .serializeSpecialFloatingPointValues()
				   .create();
		
		return gson.toJson(this);
	}
}
