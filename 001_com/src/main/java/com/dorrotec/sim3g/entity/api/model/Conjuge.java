/*
 * Keeps one person's details tied to a PessoaFisica: name, marriage date, an identification
 * document with its TipoIdentificacao, nationality Pais, birth day, month and year, profession,
 * sex code and Escolaridade. Hibernate Envers keeps a revision of each change because of @Audited.
 * getPK and setPK delegate to the idConjuge accessors, so both paths read and write one id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Conjuge implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idConjuge;
	private String nome;
	/**
	 * The setter stores the Date object passed in, and the getter returns that same object.
	 * Mutating it outside this class also changes this record.
	 */
	private Date dataCasamento;
	private String documentoIdentificacao;
	private PessoaFisica pessoaFisica;
	private TipoIdentificacao tipoIdentificacao;
	private Pais paisNacionalidade;
	private String codigoERP;
	private long wsVersao;
	/**
	 * The birth date is held as three separate fields rather than one Date, so a partial date such
	 * as a year alone can be stored. None of the setters checks ranges, so day 0 or month 13 are
	 * accepted as they are.
	 */
	private byte diaNascimento;
	private byte mesNascimento;
	/**
	 * The year uses a long, while day and month use byte. A byte only spans -128 to 127, so it
	 * fits day and month numbers but not a year such as 1990.
	 */
	private long anoNascimento;
	private String profissao;
	private String siglaSexo;
	private Escolaridade escolaridade;
	
	public long getIdConjuge(){
		return idConjuge;
	}
	
	public void setIdConjuge(long idConjuge){
		this.idConjuge = idConjuge;
	}
	
	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Date getDataCasamento() {
		return dataCasamento;
	}

	public void setDataCasamento(Date dataCasamento) {
		this.dataCasamento = dataCasamento;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}
	
	public PessoaFisica getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(PessoaFisica pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public TipoIdentificacao getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}

	public Pais getPaisNacionalidade() {
		return paisNacionalidade;
	}

	public void setPaisNacionalidade(Pais paisNacionalidade) {
		this.paisNacionalidade = paisNacionalidade;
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

	public long getPK() {
		return this.getIdConjuge();
	}

	public void setPK(long pkValue) {
		this.setIdConjuge(pkValue);
	}

	public byte getDiaNascimento() {
		return diaNascimento;
	}

	public void setDiaNascimento(byte diaNascimento) {
		this.diaNascimento = diaNascimento;
	}

	public byte getMesNascimento() {
		return mesNascimento;
	}

	public void setMesNascimento(byte mesNascimento) {
		this.mesNascimento = mesNascimento;
	}

	public long getAnoNascimento() {
		return anoNascimento;
	}

	public void setAnoNascimento(long anoNascimento) {
		this.anoNascimento = anoNascimento;
	}

	public String getProfissao() {
		return profissao;
	}

	public void setProfissao(String profissao) {
		this.profissao = profissao;
	}

	public String getSiglaSexo() {
		return siglaSexo;
	}

	public void setSiglaSexo(String siglaSexo) {
		this.siglaSexo = siglaSexo;
	}

	public Escolaridade getEscolaridade() {
		return escolaridade;
	}

	public void setEscolaridade(Escolaridade escolaridade) {
		this.escolaridade = escolaridade;
	}
	
}
