/*
 * Holds a Segmento with its descricao, codigo, sigla, active and idnConsomeCotaSupervisor flags,
 * and six raw collections of related records, as an audited bean. Three collection getters carry
 * @NotAudited, for usuarioFilialList, localTabelaPrecoList and segmentoCotaList, so their changes
 * stay out of Envers revisions. The other three carry no such annotation in this class. getPK and
 * setPK delegate to the idSegmento accessors.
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
public class Segmento implements IPrimaryKey, IDescricao, IIdnAtivo, ICodigo {

	/**
	 * Unlike the beans that use 1L, this class pins a specific value; Java serialization rejects a
	 * stream whose stored value differs, so it must stay unchanged for existing streams to load.
	 */
	private static final long serialVersionUID = -5097810956286809515L;

	private long idSegmento;
	private String descricao;
	private byte idnAtivo;
	private String codigo;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Initialized to 0 explicitly, which equals the byte default; its setter applies no range
	 * check.
	 */
	private byte idnConsomeCotaSupervisor = 0;
	private String sigla;
	/**
	 * The lists are raw, so element types are not checked when they are set; each setter keeps the
	 * caller's list reference as is.
	 */
	private List usuarioFilialList;
	private List localTabelaPrecoList;
	private List segmentoCotaList;
	private List tabelaPrecoProdutoList;
	private List localSegmentoList;
	private List localFilialList;

	public long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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

	@Override
	public long getPK() {
		return getIdSegmento();
	}

	@Override
	public void setPK(long pkValue) {
		setIdSegmento(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public void setUsuarioFilialList(List usuarioFilialList) {
		this.usuarioFilialList = usuarioFilialList;
	}

	public byte getIdnConsomeCotaSupervisor() {
		return idnConsomeCotaSupervisor;
	}

	public void setIdnConsomeCotaSupervisor(byte idnConsomeCotaSupervisor) {
		this.idnConsomeCotaSupervisor = idnConsomeCotaSupervisor;
	}

	@NotAudited
	public List getUsuarioFilialList() {
		return usuarioFilialList;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	/**
	 * Returns the raw field under List<LocalTabelaPreco> through an unchecked conversion, so the
	 * list handed to setLocalTabelaPrecoList comes back unchanged whatever it holds.
	 */
	@NotAudited
	public List<LocalTabelaPreco> getLocalTabelaPrecoList() {
		return localTabelaPrecoList;
	}

	public void setLocalTabelaPrecoList(List localTabelaPrecoList) {
		this.localTabelaPrecoList = localTabelaPrecoList;
	}

	@NotAudited
	public List getSegmentoCotaList() {
		return segmentoCotaList;
	}

	public void setSegmentoCotaList(List segmentoCotaList) {
		this.segmentoCotaList = segmentoCotaList;
	}

	public List getTabelaPrecoProdutoList() {
		return tabelaPrecoProdutoList;
	}

	public void setTabelaPrecoProdutoList(List tabelaPrecoProdutoList) {
		this.tabelaPrecoProdutoList = tabelaPrecoProdutoList;
	}

	public List getLocalSegmentoList() {
		return localSegmentoList;
	}

	public List getLocalFilialList() {
		return localFilialList;
	}

	public void setLocalFilialList(List localFilialList) {
		this.localFilialList = localFilialList;
	}

	public void setLocalSegmentoList(List localSegmentoList) {
		this.localSegmentoList = localSegmentoList;
	}

}
