/*
 * Audited persistent record for a Cadastro: a description, a type code in sglTipoCadastro, two
 * child lists, an ERP code and wsVersao. getPK/setPK reach idCadastro through its accessors. Both
 * lists are marked @NotAudited on their getters. As a result, Envers revisions of a Cadastro
 * record its scalar fields but not which entries its lists hold.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Cadastro implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private String descricao;

	/**
	 * This should hold one of the SglTipoCadastro constants, but setSglTipoCadastro accepts any
	 * string, including null.
	 */
	private String sglTipoCadastro;

	/**
	 * This is a raw List, so the compiler does not check element types and readers must cast what
	 * they get.
	 */
	private List cadastroResultadoList;

	private List cadastroPerguntaList;

	private String codigoERP;

	private long wsVersao;

	/**
	 * A non-static inner class that only holds compile-time String constants. Callers read them as
	 * Cadastro.SglTipoCadastro.CLIENTE without needing any instance.
	 */
	public class SglTipoCadastro {
		public static final String CLIENTE = "CLIENTE";
		public static final String LOCAL = "LOCAL";
	}

	private long idCadastro;

	public long getPK() {
		return this.getIdCadastro();
	}

	public void setPK(long pkValue) {
		this.setIdCadastro(pkValue);
	}

	public long getIdCadastro() {
		return idCadastro;
	}

	public void setIdCadastro(long idCadastro) {
		this.idCadastro = idCadastro;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoCadastro() {
		return sglTipoCadastro;
	}

	public void setSglTipoCadastro(String sglTipoCadastro) {
		this.sglTipoCadastro = sglTipoCadastro;
	}

	@NotAudited
	public List getCadastroResultadoList() {
		return cadastroResultadoList;
	}

	public void setCadastroResultadoList(List cadastroResultadoList) {
		this.cadastroResultadoList = cadastroResultadoList;
	}

	@NotAudited
	public List getCadastroPerguntaList() {
		return cadastroPerguntaList;
	}

	public void setCadastroPerguntaList(List cadastroPerguntaList) {
		this.cadastroPerguntaList = cadastroPerguntaList;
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

}
