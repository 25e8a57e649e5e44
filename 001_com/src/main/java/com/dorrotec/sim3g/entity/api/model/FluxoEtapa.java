/*
 * Describes one ordered stage of a Fluxo that can be switched active or inactive, with a
 * description, its list of possible situations, an ERP code and wsVersao. The primary-key,
 * description, active-flag and order interfaces are each met by plain field accessors, and Envers
 * audits every property except the situation list.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class FluxoEtapa implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	/**
	 * SerialVersion
	 */
	private static final long serialVersionUID = 1L;

	
	private long idFluxoEtapa;
	private Fluxo fluxo;
	/**
	 * Sort position among the stages of a flow. It is a long with no range or uniqueness check, so
	 * equal or negative values are accepted.
	 */
	private long ordem;
	/**
	 * Defaults to 1, so a stage built with new holds 1 until setIdnAtivo changes it.
	 */
	private byte idnAtivo = 1;
	private String descricao;
	/**
	 * Raw List, so the element type is not checked at compile time. It starts null, not empty,
	 * until the setter is called.
	 */
	private List fluxoEtapaSituacaoList;	
	private String codigoERP;
	private long wsVersao;
	
	public long getIdFluxoEtapa() {
		return idFluxoEtapa;
	}

	public void setIdFluxoEtapa(long idFluxoEtapa) {
		this.idFluxoEtapa = idFluxoEtapa;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Fluxo getFluxo() {
		return fluxo;
	}

	public void setFluxo(Fluxo fluxo) {
		this.fluxo = fluxo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@NotAudited
	public List getFluxoEtapaSituacaoList() {
		return fluxoEtapaSituacaoList;
	}

	public void setFluxoEtapaSituacaoList(List fluxoEtapaSituacaoList) {
		this.fluxoEtapaSituacaoList = fluxoEtapaSituacaoList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return this.getIdFluxoEtapa();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoEtapa(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
