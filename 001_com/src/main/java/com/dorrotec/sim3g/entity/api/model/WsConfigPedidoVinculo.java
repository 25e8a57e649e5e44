/*
 * Audited bean sitting between a WsConfigPedidoNivel, which it references, and a list named for
 * WsConfigPedidoTipoFiltro children, which point back here through their own field. Besides the
 * two links it carries nomeEntidade and nomeEntidadeVinculo strings, a restrictionType, idnAtivo
 * and idnNotIn byte flags, descricao, ordem, wsVersao and codigoErp. Hibernate Envers records its
 * revisions because of @Audited, and getPK and setPK forward to idWsConfigPedidoVinculo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigPedidoVinculo implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsConfigPedidoVinculo;
	/**
	 * Reference to a WsConfigPedidoNivel; it stays null until setWsConfigPedidoNivel is called.
	 */
	private WsConfigPedidoNivel wsConfigPedidoNivel;
	private String nomeEntidade;
	private String nomeEntidadeVinculo;
	private String restrictionType;
	private byte idnAtivo;
	/**
	 * idnNotIn is a plain byte stored beside restrictionType; this class does not interpret either
	 * one, so their meaning comes from the code that reads them.
	 */
	private byte idnNotIn;
	private String descricao;
	private long ordem;
	private long wsVersao;
	private String codigoErp;
	
	/**
	 * Raw List handed out by reference: changes made through the getter's result change this
	 * object's list. Adding a WsConfigPedidoTipoFiltro here does not set that object's
	 * wsConfigPedidoVinculo.
	 */
	private List wsConfigPedidoTipoFiltroList;

	public long getIdWsConfigPedidoVinculo() {
		return idWsConfigPedidoVinculo;
	}
	public void setIdWsConfigPedidoVinculo(long idWsConfigPedidoVinculo) {
		this.idWsConfigPedidoVinculo = idWsConfigPedidoVinculo;
	}
	public WsConfigPedidoNivel getWsConfigPedidoNivel() {
		return wsConfigPedidoNivel;
	}
	public void setWsConfigPedidoNivel(WsConfigPedidoNivel wsConfigPedidoNivel) {
		this.wsConfigPedidoNivel = wsConfigPedidoNivel;
	}
	public String getNomeEntidade() {
		return nomeEntidade;
	}
	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}
	public String getNomeEntidadeVinculo() {
		return nomeEntidadeVinculo;
	}
	public void setNomeEntidadeVinculo(String nomeEntidadeVinculo) {
		this.nomeEntidadeVinculo = nomeEntidadeVinculo;
	}
	public String getRestrictionType() {
		return restrictionType;
	}
	public void setRestrictionType(String restrictionType) {
		this.restrictionType = restrictionType;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public byte getIdnNotIn() {
		return idnNotIn;
	}
	public void setIdnNotIn(byte idnNotIn) {
		this.idnNotIn = idnNotIn;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	public String getCodigoErp() {
		return codigoErp;
	}
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}
	public List getWsConfigPedidoTipoFiltroList() {
		return wsConfigPedidoTipoFiltroList;
	}
	public void setWsConfigPedidoTipoFiltroList(List wsConfigPedidoTipoFiltroList) {
		this.wsConfigPedidoTipoFiltroList = wsConfigPedidoTipoFiltroList;
	}
	
	@Override
	public long getPK() {
		return this.getIdWsConfigPedidoVinculo();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsConfigPedidoVinculo(pkValue);
	}
	
}
