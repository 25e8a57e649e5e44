/*
 * Moves one grid column setting (width, order, active flag) between a WsConfigColunaGrid entity
 * and a flat object of primitive ids. The entity constructor reads the key and related ids, and
 * toEntity builds or fills an entity from them. An id of 0 stands for "no related record".
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigcolunagrid.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigColunaGrid;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;

import java.math.BigDecimal;

public class ConfigColunaGridTO {
	
	private long id;
	
	/**
	 * Text form of the entity key when built from an entity. toEntity never writes it back.
	 */
	private String chave;
	
	private long idWsConfigPedidoProduto;
	
	private long idUsuario;
	
	private BigDecimal largura; 
	
	private byte idnAtivo;
	
	private long ordem;
	
	
	public ConfigColunaGridTO(){}
	
	public ConfigColunaGridTO(long id, String chave, long idWsConfigPedidoProduto, long idUsuario, BigDecimal largura, 
			byte idnAtivo, long ordem) { 
		this.id = id;
		this.chave = chave;
		this.idWsConfigPedidoProduto = idWsConfigPedidoProduto;
		this.idUsuario = idUsuario;
		this.largura = largura;
		this.idnAtivo = idnAtivo;
		this.ordem = ordem;
	}
	
	/**
	 * The entity must have both a Usuario and a WsConfigPedidoProduto set, or reading their ids
	 * throws NullPointerException.
	 */
	public ConfigColunaGridTO(IPrimaryKey entity) { 
		setId(entity.getPK());
		WsConfigColunaGrid wsConfigColunaGrid = (WsConfigColunaGrid) entity;
		this.idnAtivo = wsConfigColunaGrid.getIdnAtivo();
		this.largura = wsConfigColunaGrid.getLargura();
		// chave is the same key as id, in text form.
		this.chave = String.valueOf(wsConfigColunaGrid.getPK());
		this.idUsuario = wsConfigColunaGrid.getUsuario().getIdUsuario();
		this.idWsConfigPedidoProduto = wsConfigColunaGrid.getWsConfigPedidoProduto().getIdWsConfigPedidoProduto();
		this.ordem = wsConfigColunaGrid.getOrdem();
	}
	
	
	
	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIdWsConfigPedidoProduto() {
		return idWsConfigPedidoProduto;
	}

	public void setIdWsConfigPedidoProduto(long idWsConfigPedidoProduto) {
		this.idWsConfigPedidoProduto = idWsConfigPedidoProduto;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public BigDecimal getLargura() {
		return largura;
	}

	public void setLargura(BigDecimal largura) {
		this.largura = largura;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigColunaGrid());
	}

	/**
	 * Writes the id, flag, width and order every time. The cast fails for entities that are not
	 * WsConfigColunaGrid.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigColunaGrid wCCG = (WsConfigColunaGrid) entity;
		wCCG.setIdWsConfigColunaGrid(getId());
		wCCG.setIdnAtivo(getIdnAtivo());
		wCCG.setLargura(getLargura());
		wCCG.setOrdem(getOrdem());
		// 0 is the long default, so an object from the no-argument constructor sets no user and
		// keeps any user the entity already has.
		if(this.idUsuario != 0) {
			Usuario usuario = new Usuario();
			usuario.setIdUsuario(this.idUsuario);
			wCCG.setUsuario(usuario);
		}
		if(this.idWsConfigPedidoProduto != 0) {
			WsConfigPedidoProduto wsConfigPedidoProduto = new WsConfigPedidoProduto();
			wsConfigPedidoProduto.setIdWsConfigPedidoProduto(idWsConfigPedidoProduto);
			wCCG.setWsConfigPedidoProduto(wsConfigPedidoProduto);
		}
		return wCCG;
	}
	
	/**
	 * Compares chave as text, so "10" sorts before "9" because '1' < '9'. chave is null until set,
	 * so call setChave or use an entity-built object first.
	 */
	public int compareTo(ConfigColunaGridTO o) {
        return this.chave.compareTo(o.getChave());
    }
	
}
