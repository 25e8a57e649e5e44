/*
 * Carries one WsConfigConsultaPedido row to and from a slick-grid. It follows the nota fiscal TO's
 * pattern but has no contexto. The entity constructor copies the key and the columns in, toEntity
 * writes them back, and rows sort by chave.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PedidoConfigConsultaPedidoTO extends ASlickGridKey implements Comparable<PedidoConfigConsultaPedidoTO> {
	private String label;
	private String chave;
	private byte idnExibirColuna;
	private byte idnExibirFiltro;
	private byte idnVisivel;
	private long linha;
	private long coluna;
	
	/**
	 * Puts the entity's getPK into the inherited id. A null entity fails with
	 * NullPointerException.
	 */
	public PedidoConfigConsultaPedidoTO(WsConfigConsultaPedido wCCPEntity) {
		setId(wCCPEntity.getPK());
		label = wCCPEntity.getLabel();
		chave = wCCPEntity.getChave();
		idnExibirColuna = wCCPEntity.getIdnExibirColuna();
		idnExibirFiltro = wCCPEntity.getIdnExibirFiltro();
		idnVisivel = wCCPEntity.getIdnVisivel();
		linha = wCCPEntity.getLinha();
		coluna = wCCPEntity.getColuna();
	}

	/**
	 * Leaves chave null, so compareTo throws NullPointerException until setChave is called.
	 */
	public PedidoConfigConsultaPedidoTO() {
	}

	/**
	 * Maps into a new WsConfigConsultaPedido through toEntity(IPrimaryKey).
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigConsultaPedido());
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

	public byte getIdnExibirColuna() {
		return idnExibirColuna;
	}

	public void setIdnExibirColuna(byte idnExibirColuna) {
		this.idnExibirColuna = idnExibirColuna;
	}

	public long getLinha() {
		return linha;
	}

	public void setLinha(long linha) {
		this.linha = linha;
	}

	public long getColuna() {
		return coluna;
	}

	public void setColuna(long coluna) {
		this.coluna = coluna;
	}

	public byte getIdnExibirFiltro() {
		return idnExibirFiltro;
	}

	public void setIdnExibirFiltro(byte idnExibirFiltro) {
		this.idnExibirFiltro = idnExibirFiltro;
	}

	public byte getIdnVisivel() {
		return idnVisivel;
	}

	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}

	/**
	 * Casts the argument, so any other entity type throws ClassCastException. The id overwrites
	 * the target's setIdWsConfigConsultaPedido key.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigConsultaPedido wCCP = (WsConfigConsultaPedido) entity;
		wCCP.setIdWsConfigConsultaPedido(getId());
		wCCP.setLabel(getLabel());
		wCCP.setChave(getChave());
		wCCP.setIdnExibirColuna(getIdnExibirColuna());
		wCCP.setIdnExibirFiltro(getIdnExibirFiltro());
		wCCP.setIdnVisivel(getIdnVisivel());
		wCCP.setLinha(getLinha());
		wCCP.setColuna(getColuna());
		return wCCP;
	}
	
	/**
	 * Compares chave strings only, so two rows with the same chave but different ids compare as
	 * equal, returning 0.
	 */
	@Override
	public int compareTo(PedidoConfigConsultaPedidoTO toC) {
		return chave.compareTo(toC.getChave());
	}
	
}
