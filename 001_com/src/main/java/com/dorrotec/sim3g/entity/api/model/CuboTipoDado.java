/*
 * Persisted, Envers-audited lookup for a data type, with a description, a two-letter code from
 * SglTipoDado and an ERP code. clone() makes a partial copy of the current instance, and
 * getPK/setPK forward to the idCuboTipoDado accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class CuboTipoDado implements IPrimaryKey, IDescricao {

	private final static long	serialVersionUID	= 1;

	private long				idCuboTipoDado;
	private String				descricao;
	private String				sglTipoDado;
	private List				cuboProfileParametro;
	private String				codigoERP;

	private long				wsVersao;

	public long getPK() {
		return getIdCuboTipoDado();
	}

	public void setPK(long pkValue) {
		setIdCuboTipoDado(pkValue);
	}

	public long getIdCuboTipoDado() {
		return idCuboTipoDado;
	}

	public void setIdCuboTipoDado(long idCuboTipoDado) {
		this.idCuboTipoDado = idCuboTipoDado;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	public List getCuboProfileParametro() {
		return cuboProfileParametro;
	}

	public void setCuboProfileParametro(List cuboProfileParametro) {
		this.cuboProfileParametro = cuboProfileParametro;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@Override
	public CuboTipoDado clone() {
		// Overrides Object.clone with a covariant return type but builds the copy through the
		// constructor instead of super.clone, so it needs no Cloneable and throws no
		// CloneNotSupportedException. It copies the key, description, sglTipoDado and the list
		// reference, so the copy and this share one list. codigoERP and wsVersao stay null and 0.
		CuboTipoDado clone = new CuboTipoDado();

		clone.setIdCuboTipoDado(this.getIdCuboTipoDado());
		clone.setDescricao(this.getDescricao());
		clone.setSglTipoDado(this.getSglTipoDado());
		clone.setCuboProfileParametro(this.getCuboProfileParametro());

		return clone;
	}

	/**
	 * Holds the two-letter sglTipoDado codes as compile-time constants, which can be read without
	 * any instance.
	 */
	public class SglTipoDado {
		public static final String	ALFANUMERICO		= "AF";
		public static final String	NUMERO_FRACIONARIO	= "NF";
		public static final String	NUMERO_INTEIRO		= "NI";
		public static final String	DATA				= "DT";
	}

}
