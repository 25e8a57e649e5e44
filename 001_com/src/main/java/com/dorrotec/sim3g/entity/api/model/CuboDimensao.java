/*
 * Holds one dimension of a cube definition as a mutable bean audited by Hibernate Envers. It keeps
 * scalar settings, a query stored as bytes, a back reference to its CuboProfile and a raw list of
 * access links. Every accessor only reads or assigns its field, so nothing here checks values or
 * enforces rules between fields. Setting the profile here does not add this dimension to that
 * profile's cuboDimensaoList, so callers must keep both sides in step.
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
public class CuboDimensao implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	private static final long serialVersionUID = 1L;
	private long idCuboDimensao;
	/**
	 * New instances start with the flag at 1. A caller that wants another value must call
	 * setIdnAtivo.
	 */
	private byte idnAtivo = (byte) 1;
	private long ordem;
	private String campoChave;
	private String campoDescricao;
	private CuboProfile cuboProfile;
	private List cuboDimensaoPerfAcessoList;
	private String descricao;
	/**
	 * Held as raw bytes. getQuery and setQuery pass the same array reference, so changing the
	 * returned array changes this entity's query in place.
	 */
	private byte[] query;
	/**
	 * A plain String: nothing here restricts it to the ModoDeOrdenacao constants below, so any
	 * value set is kept as given.
	 */
	private String modoDeOrdenacao;
	private String nomeQuandoNull;
	private String nomeQuandoDesconhecido;
	/**
	 * Also free text: the SglTipoCustomizacao class below only supplies constants with the same
	 * name as this field, and nothing links the two.
	 */
	private String sglTipoCustomizacao;
	private String sglTipoQuery;
	private String codigoERP;
	private long wsVersao;

	public CuboDimensao() {
	}

	@Override
	public long getPK() {
		// Delegates to the id accessor, so code working through IPrimaryKey reads the same field.
		// A new instance reports 0 until an id is set.
		return getIdCuboDimensao();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboDimensao(pkValue);
	}

	public long getIdCuboDimensao() {
		return this.idCuboDimensao;
	}

	public void setIdCuboDimensao(final long idCuboDimensao) {
		this.idCuboDimensao = idCuboDimensao;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte[] getQuery() {
		return this.query;
	}

	public void setQuery(final byte[] query) {
		this.query = query;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public String getCampoChave() {
		return this.campoChave;
	}

	public void setCampoChave(final String campoChave) {
		this.campoChave = campoChave;
	}

	public String getCampoDescricao() {
		return this.campoDescricao;
	}

	public void setCampoDescricao(final String campoDescricao) {
		this.campoDescricao = campoDescricao;
	}

	public String getModoDeOrdenacao() {
		return this.modoDeOrdenacao;
	}

	public void setModoDeOrdenacao(final String modoDeOrdenacao) {
		this.modoDeOrdenacao = modoDeOrdenacao;
	}

	public String getNomeQuandoNull() {
		return this.nomeQuandoNull;
	}

	public void setNomeQuandoNull(final String nomeQuandoNull) {
		this.nomeQuandoNull = nomeQuandoNull;
	}

	public String getNomeQuandoDesconhecido() {
		return this.nomeQuandoDesconhecido;
	}

	public void setNomeQuandoDesconhecido(final String nomeQuandoDesconhecido) {
		this.nomeQuandoDesconhecido = nomeQuandoDesconhecido;
	}

	public String getSglTipoCustomizacao() {
		return this.sglTipoCustomizacao;
	}

	public void setSglTipoCustomizacao(final String sglTipoCustomizacao) {
		this.sglTipoCustomizacao = sglTipoCustomizacao;
	}

	public CuboProfile getCuboProfile() {
		return this.cuboProfile;
	}

	public void setCuboProfile(final CuboProfile cuboProfile) {
		this.cuboProfile = cuboProfile;
	}

	@NotAudited
	public List getCuboDimensaoPerfAcessoList() {
		return this.cuboDimensaoPerfAcessoList;
	}

	public void setCuboDimensaoPerfAcessoList(final List cuboDimensaoPerfAcessoList) {
		this.cuboDimensaoPerfAcessoList = cuboDimensaoPerfAcessoList;
	}

	public String getSglTipoQuery() {
		return this.sglTipoQuery;
	}

	public void setSglTipoQuery(final String sglTipoQuery) {
		this.sglTipoQuery = sglTipoQuery;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * An inner class holding only compile-time String constants, read as
	 * CuboDimensao.SglTipoCustomizacao.WT_DAYS without any instance. Each value equals its own
	 * constant name.
	 */
	public class SglTipoCustomizacao {
		public static final String WT_CUSTOM = "WT_CUSTOM";
		public static final String WT_DAYS = "WT_DAYS";
		public static final String WT_MONTHS = "WT_MONTHS";
		public static final String WT_NONE = "WT_NONE";
		public static final String WT_QUARTER = "WT_QUARTER";
		public static final String WT_WEEK = "WT_WEEK";
		public static final String WT_YEAR = "WT_YEAR";
	}

	public class ModoDeOrdenacao {
		public static final String BY_DESC = "BY_DESC";
		public static final String BY_KEY = "BY_KEY";
		public static final String NO_ORDER = "NO_ORDER";
	}

}
