/*
 * Mutable bean for one configuration row carrying chave, label, an ordem number, three byte idn
 * flags, a codigoErp and a wsVersao. getPK and setPK forward to idWsConfigPedidoResumo, so
 * IPrimaryKey-based code handles it the same way as WsConfigPedidoProduto.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

public class WsConfigPedidoResumo implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsConfigPedidoResumo;
	private String chave;
	private String label;
	/**
	 * ordem is stored exactly as given; nothing here sorts rows or rejects duplicate, zero or
	 * negative values.
	 */
	private long ordem;
	private byte idnVisivel;
	private String codigoErp;
	private byte idnObrigatorio;
	private byte idnExibeRelatorio;
	private long wsVersao;

	public long getIdWsConfigPedidoResumo() {
		return idWsConfigPedidoResumo;
	}
	public void setIdWsConfigPedidoResumo(long idWsConfigPedidoResumo) {
		this.idWsConfigPedidoResumo = idWsConfigPedidoResumo;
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
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public byte getIdnVisivel() {
		return idnVisivel;
	}
	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}
	public String getCodigoErp() {
		return codigoErp;
	}
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}
	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}
	public void setIdnExibeRelatorio(byte idnExibeRelatorio) {
		this.idnExibeRelatorio = idnExibeRelatorio;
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
	
	@Override
	public long getPK() {
		return this.getIdWsConfigPedidoResumo();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsConfigPedidoResumo(pkValue);
	}
	
}
