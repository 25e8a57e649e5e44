/*
 * Envers-audited entity for a flow, with a description, a sglTipoFluxo code, an active flag and a
 * fluxoEtapaList that is not audited. The accessors only store and return fields. getPK and setPK,
 * near the end, route through getIdFluxo and setIdFluxo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Fluxo implements IPrimaryKey, IDescricao, IIdnAtivo {
	private static final long serialVersionUID = 1L;
	private long idFluxo;
	private String descricao;
	private String sglTipoFluxo;
	private List fluxoEtapaList;
	private String codigoERP;
	private long wsVersao;
	/**
	 * A new flow starts with idnAtivo 1, and only setIdnAtivo changes it.
	 */
	private byte idnAtivo = 1;

	public long getIdFluxo() {
		return this.idFluxo;
	}

	public void setIdFluxo(long value) {
		this.idFluxo = value;
	}		

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte value) {
		this.idnAtivo = value;
	}
	
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String value) {
		this.descricao = value;
	}

	public String getSglTipoFluxo() {
		return this.sglTipoFluxo;
	}

	public void setSglTipoFluxo(String value) {
		this.sglTipoFluxo = value;
	}
	
	@NotAudited
	public List getFluxoEtapaList() {
		return this.fluxoEtapaList;
	}

	public void setFluxoEtapaList(List value) {
		this.fluxoEtapaList = value;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value){
		this.codigoERP = value;
	}
	
	public long getPK() {
		return this.getIdFluxo();
	}

	public void setPK(long pkValue) {
		this.setIdFluxo(pkValue);
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value){
		this.wsVersao = value;
	}

	/**
	 * Codes for sglTipoFluxo; setSglTipoFluxo stores any string without checking it against these
	 * three.
	 */
	public class SglTipoFluxo {
		public static final String DOCUMENTO = "FDOC";
		public static final String PEDIDO = "FPED";
		public static final String CHAMADO = "FCHM";
	}
}
