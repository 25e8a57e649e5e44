/*
 * Audited bean that points to a parent WsConfigPedidoVinculo and holds a list named
 * wsConfigPedidoFiltroList, plus descricao, restrictionType, an idnAtivo byte, ordem, codigoErp
 * and wsVersao. The @Audited annotation makes Hibernate Envers record revisions of this entity
 * when it is persisted through Hibernate. getPK and setPK forward to idWsConfigPedidoTipoFiltro.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigPedidoTipoFiltro implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsConfigPedidoTipoFiltro;
	/**
	 * Back reference to the WsConfigPedidoVinculo; setting it here does not add this object to
	 * that parent's wsConfigPedidoTipoFiltroList, so the caller must set both sides to keep them
	 * consistent.
	 */
	private WsConfigPedidoVinculo wsConfigPedidoVinculo;
	private String descricao;
	private String restrictionType;
	private byte idnAtivo;
	private long ordem;
	private String codigoErp;
	private long wsVersao;
	
	/**
	 * Raw List, so the compiler does not check its element type; the getter returns the stored
	 * reference itself, which is null if the setter was never called.
	 */
	private List wsConfigPedidoFiltroList;

	public long getIdWsConfigPedidoTipoFiltro() {
		return idWsConfigPedidoTipoFiltro;
	}
	public void setIdWsConfigPedidoTipoFiltro(long idWsConfigPedidoTipoFiltro) {
		this.idWsConfigPedidoTipoFiltro = idWsConfigPedidoTipoFiltro;
	}
	public WsConfigPedidoVinculo getWsConfigPedidoVinculo() {
		return wsConfigPedidoVinculo;
	}
	public void setWsConfigPedidoVinculo(WsConfigPedidoVinculo wsConfigPedidoVinculo) {
		this.wsConfigPedidoVinculo = wsConfigPedidoVinculo;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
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
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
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
	public List getWsConfigPedidoFiltroList() {
		return wsConfigPedidoFiltroList;
	}
	public void setWsConfigPedidoFiltroList(List wsConfigPedidoFiltroList) {
		this.wsConfigPedidoFiltroList = wsConfigPedidoFiltroList;
	}
	
	@Override
	public long getPK() {
		return this.getIdWsConfigPedidoTipoFiltro();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsConfigPedidoTipoFiltro(pkValue);
	}
	
}
