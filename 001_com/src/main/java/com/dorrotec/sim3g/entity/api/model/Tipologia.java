/*
 * Describes a typology as an audited Hibernate bean with a code, an ERP code, a description and an
 * idnAtivo flag. It also links three lists: local typologies, price tables and order types. The
 * three list getters carry @NotAudited, so Envers leaves those collections out of its revision
 * records while the scalar fields are still tracked. getPK and setPK delegate to idTipologia, so
 * IPrimaryKey callers see the same value as the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Tipologia implements IPrimaryKey, IIdnAtivo, IDescricao, ICodigo {

	private static final long serialVersionUID = 1L;

	private String codigo;

	private String codigoERP;

	private String descricao;

	/**
	 * Set to 1 when the object is built, so a new Tipologia reports 1 before any setter runs.
	 */
	private byte idnAtivo = 1;

	private long idTipologia;

	private List<LocalTipologia> localTipologiaList;

	private List<TabelaPreco> tabelaPrecoList;

	private List<TipoPedido> tipoPedidoList;

	private String sglTipologia;

	private long wsVersao;

	public long getIdTipologia() {
		return idTipologia;
	}

	public void setIdTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}

	public String getSglTipologia() {
		return sglTipologia;
	}

	public void setSglTipologia(String sglTipologia) {
		this.sglTipologia = sglTipologia;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public long getPK() {
		return getIdTipologia();
	}

	@Override
	public void setPK(long pkValue) {
		setIdTipologia(pkValue);
	}
	
	/**
	 * Envers leaves this list out of auditing, so changes to it produce no revision entries of
	 * their own. The getter returns the stored reference as it is, which is null if the list was
	 * never set.
	 */
	@NotAudited
	public List<LocalTipologia> getLocalTipologiaList() {
		return localTipologiaList;
	}

	public void setLocalTipologiaList(List<LocalTipologia> localTipologiaList) {
		this.localTipologiaList = localTipologiaList;
	}
	
	public void setTipoPedidoList(List<TipoPedido> tipoPedidoList) {
		this.tipoPedidoList = tipoPedidoList;
	}	
	
	@NotAudited
	public List<TipoPedido> getTipoPedidoList() {
		return tipoPedidoList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	@NotAudited
	public List<TabelaPreco> getTabelaPrecoList() {
		return tabelaPrecoList;
	}
	
	public void setTabelaPrecoList(List<TabelaPreco> tabelaPrecoList) {
		this.tabelaPrecoList = tabelaPrecoList;
	}
	
	/**
	 * The constant's name and its value differ. CONSUMIDOR_FINAL holds the string "END USER", and
	 * that is the text any comparison against sglTipologia will see.
	 */
	public class SglTipologia {
		public static final String CONSUMIDOR_FINAL = "END USER";
	}
}
