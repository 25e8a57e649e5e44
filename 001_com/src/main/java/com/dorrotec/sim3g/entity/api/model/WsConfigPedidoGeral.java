/*
 * A mutable bean that can form a tree of chave and label entries: each node can point to a parent
 * through parametroSuperior and hold a raw parametroList. getPK and setPK delegate to the
 * idWsConfigPedidoGeral accessors. No @Audited annotation appears on this class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

public class WsConfigPedidoGeral implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigPedidoGeral;
	private String chave;
	private String label;
	private byte idnAtivo;
	/**
	 * Raw List that is null until set; its element type is not enforced.
	 */
	private List parametroList;
	/**
	 * Parent link, null by default. Setting it does not add this node to the parent's
	 * parametroList, and the setter accepts any node, so the caller must keep the two sides
	 * consistent.
	 */
	private WsConfigPedidoGeral parametroSuperior;
	private String codigoErp;
	private long wsVersao;
	
	
	
	public long getIdWsConfigPedidoGeral() {
		return idWsConfigPedidoGeral;
	}
	public void setIdWsConfigPedidoGeral(long idWsConfigPedidoGeral) {
		this.idWsConfigPedidoGeral = idWsConfigPedidoGeral;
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
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	
	public String getCodigoErp() {
		return codigoErp;
	}
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
	public long getPK() {
		return getIdWsConfigPedidoGeral();
	}

	public void setPK(long pkValue) {
		setIdWsConfigPedidoGeral(pkValue);
	}
	public WsConfigPedidoGeral getParametroSuperior() {
		return parametroSuperior;
	}
	public void setParametroSuperior(WsConfigPedidoGeral parametroSuperior) {
		this.parametroSuperior = parametroSuperior;
	}
	public List getParametroList() {
		return parametroList;
	}
	public void setParametroList(List parametroList) {
		this.parametroList = parametroList;
	}
	
	

}
