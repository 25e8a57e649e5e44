/*
 * Moves one product-configuration row between the WsConfigPedidoProduto entity and a grid. The
 * entity constructor copies out the label, the key text, four byte flags and the column and line
 * values. toEntity writes all of them back onto a new or supplied entity. Rows sort by chave text,
 * not by position.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PedidoConfigProdutoTO extends ASlickGridKey implements Comparable<PedidoConfigProdutoTO> { 

	private String label;
	private byte idnVisivel;
	private String chave;
	private byte idnEditavel;
	private byte idnExibeRelatorio;
	private byte idnObrigatorio;
	private long coluna;
	private long linha;

	/**
	 * Reads the key through IPrimaryKey before casting, so a non-WsConfigPedidoProduto argument
	 * has its key stored before the cast throws ClassCastException.
	 */
	public PedidoConfigProdutoTO(IPrimaryKey entity) {
		 setId(entity.getPK());
		 WsConfigPedidoProduto wsConfigPedidoProduto =(WsConfigPedidoProduto)entity;
		 label = wsConfigPedidoProduto.getLabel();
		 idnVisivel = wsConfigPedidoProduto.getIdnVisivel();
		 chave = wsConfigPedidoProduto.getChave();
		 idnEditavel = wsConfigPedidoProduto.getIdnEditavel();
		 idnExibeRelatorio = wsConfigPedidoProduto.getIdnExibeRelatorio();
		 idnObrigatorio = wsConfigPedidoProduto.getIdnObrigatorio();
		 coluna = wsConfigPedidoProduto.getColuna();
		 linha = wsConfigPedidoProduto.getLinha();
	}
	public PedidoConfigProdutoTO() {
		super();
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

	public byte getIdnVisivel() {
		return idnVisivel;
	}

	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}

	public byte getIdnEditavel() {
		return idnEditavel;
	}

	public void setIdnEditavel(byte idnEditavel) {
		this.idnEditavel = idnEditavel;
	}

	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}

	public void setIdnExibeRelatorio(byte idnExibeRelatorio) {
		this.idnExibeRelatorio = idnExibeRelatorio;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public long getColuna() {
		return coluna;
	}

	public void setColuna(long coluna) {
		this.coluna = coluna;
	}

	public long getLinha() {
		return linha;
	}

	public void setLinha(long linha) {
		this.linha = linha;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigPedidoProduto());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigPedidoProduto wCPP = (WsConfigPedidoProduto) entity;
		// The key goes through setIdWsConfigPedidoProduto rather than setPK. Each of the nine
		// fields is copied unconditionally, so a supplied entity takes this row's values for all
		// of them.
		wCPP.setIdWsConfigPedidoProduto(getId());
		wCPP.setIdnVisivel(getIdnVisivel());
		wCPP.setIdnExibeRelatorio(getIdnExibeRelatorio());
		wCPP.setLabel(getLabel());
		wCPP.setChave(getChave());
		wCPP.setIdnEditavel(getIdnEditavel());
		wCPP.setIdnObrigatorio(getIdnObrigatorio());
		wCPP.setColuna(getColuna());
		wCPP.setLinha(getLinha());
		return wCPP;
	}

	@Override
	public int compareTo(PedidoConfigProdutoTO o) {
		// Case-sensitive String order on chave by char value, so "B" sorts before "a". A null
		// chave on either row throws NullPointerException.
		return this.chave.compareTo(o.getChave());
	}
	
}
