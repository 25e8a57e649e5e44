/*
 * Copies one RelatorioBI entity into a flat object in which its RelatorioBIPasta and
 * RelatorioBIIcone relations become plain ids. The entity constructor fills the id, nome,
 * descricao, view count, publication date and file bytes. It never sets the four qtd counts, which
 * stay null until a caller sets them.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.to;

import com.dorrotec.sim3g.entity.api.model.RelatorioBI;

import java.util.Date;

public class RelatorioBITO {
	private Long idRelatorioBI;
    private String nome;
    private String descricao;
    private Long qtdVisualizacao;
    private Date dataPublicacao;
    /**
     * Holds the byte array by reference: the constructor and setArquivo store the reference they
     * receive without copying it, so later changes to that array show through getArquivo.
     */
    private byte[] arquivo;
    private Long idRelatorioBIPasta;
    private Long idRelatorioBIIcone;
    private Long qtdPerfilAcesso;
    private Long qtdGrupoUsuario;
    private Long qtdUsuario;
    private Long qtdPosicaoSistema;
	
    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public RelatorioBITO()
	{
		
	}
	
	public RelatorioBITO(RelatorioBI relatorioBI)
	{
		this();
		// The id is read through getIdRelatorioBI() with no cast, unlike RelatorioBIPastaTO, which
		// casts getPK().
		this.idRelatorioBI = relatorioBI.getIdRelatorioBI();
		this.nome = relatorioBI.getNome();
		this.descricao = relatorioBI.getDescricao();
		this.qtdVisualizacao = relatorioBI.getQtdVisualizacao();
		this.dataPublicacao = relatorioBI.getDataPublicacao();
		this.arquivo = relatorioBI.getArquivo();
		// Each relation is checked for null before its id is read. A report with no
		// RelatorioBIPasta or no RelatorioBIIcone therefore gets a null id instead of a
		// NullPointerException.
		if (relatorioBI.getRelatorioBIPasta() != null)
			this.idRelatorioBIPasta = relatorioBI.getRelatorioBIPasta().getIdRelatorioBIPasta();
		if (relatorioBI.getRelatorioBIIcone() != null)
			this.idRelatorioBIIcone = relatorioBI.getRelatorioBIIcone().getIdRelatorioBIIcone();
	}
	
	public Long getIdRelatorioBI() {
		return idRelatorioBI;
	}

	public void setIdRelatorioBI(Long idRelatorioBI) {
		this.idRelatorioBI = idRelatorioBI;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Long getQtdVisualizacao() {
		return qtdVisualizacao;
	}

	public void setQtdVisualizacao(Long qtdVisualizacao) {
		this.qtdVisualizacao = qtdVisualizacao;
	}

	public Date getDataPublicacao() {
		return dataPublicacao;
	}

	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}

	public Long getIdRelatorioBIPasta() {
		return idRelatorioBIPasta;
	}

	public void setIdRelatorioBIPasta(Long idRelatorioBIPasta) {
		this.idRelatorioBIPasta = idRelatorioBIPasta;
	}

	public byte[] getArquivo() {
		return arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}

	public Long getIdRelatorioBIIcone() {
		return idRelatorioBIIcone;
	}

	public void setIdRelatorioBIIcone(Long idRelatorioBIIcone) {
		this.idRelatorioBIIcone = idRelatorioBIIcone;
	}

	public Long getQtdPerfilAcesso() {
		return qtdPerfilAcesso;
	}

	public void setQtdPerfilAcesso(Long qtdPerfilAcesso) {
		this.qtdPerfilAcesso = qtdPerfilAcesso;
	}

	public Long getQtdGrupoUsuario() {
		return qtdGrupoUsuario;
	}

	public void setQtdGrupoUsuario(Long qtdGrupoUsuario) {
		this.qtdGrupoUsuario = qtdGrupoUsuario;
	}

	public Long getQtdUsuario() {
		return qtdUsuario;
	}

	public void setQtdUsuario(Long qtdUsuario) {
		this.qtdUsuario = qtdUsuario;
	}

	public Long getQtdPosicaoSistema() {
		return qtdPosicaoSistema;
	}

	public void setQtdPosicaoSistema(Long qtdPosicaoSistema) {
		this.qtdPosicaoSistema = qtdPosicaoSistema;
	}
}
