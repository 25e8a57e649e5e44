/*
 * Holds one indexer record audited by Hibernate Envers, with descriptive text, active and default
 * flags, a tag, an ERP code, a version and two related lists. getPK and setPK go through the id
 * accessors, so both routes share idIndexador. The two list getters are marked @NotAudited, which
 * leaves those collections out of Envers revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Indexador implements IPrimaryKey, IIdnAtivo, IDescricao {

	private long idIndexador;
	private String descricao;
	/**
	 * A new indexer starts active (1), while idnPadrao below starts at 0 by Java default. A fresh
	 * instance is therefore active but not the default.
	 */
	private byte idnAtivo = 1;
	private String abreviatura;
	private byte idnPadrao;
	private String sglIndexador;
	private String codigoERP;
	/**
	 * These raw List fields stay null until set. Their elements are untyped, so readers must cast
	 * them.
	 */
	private List tabelaPrecoList;
	private List cotacaoIndexadorList;
	private long wsVersao;
	/**
	 * Declared after the instance fields. Its position has no effect on serialization.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public long getPK() {
		return getIdIndexador();
	}
	
	@Override
	public void setPK(long pkValue) {
		setIdIndexador(pkValue);
	}

	public long getIdIndexador() {
		return idIndexador;
	}

	public void setIdIndexador(long idIndexador) {
		this.idIndexador = idIndexador;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getAbreviatura() {
		return abreviatura;
	}

	public void setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getTabelaPrecoList() {
		return tabelaPrecoList;
	}

	public void setTabelaPrecoList(List tabelaPrecoList) {
		this.tabelaPrecoList = tabelaPrecoList;
	}

	@NotAudited
	public List getCotacaoIndexadorList() {
		return cotacaoIndexadorList;
	}

	public void setCotacaoIndexadorList(List cotacaoIndexadorList) {
		this.cotacaoIndexadorList = cotacaoIndexadorList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getSglIndexador() {
		return sglIndexador;
	}

	public void setSglIndexador(String sglIndexador) {
		this.sglIndexador = sglIndexador;
	}
	
}
