/*
 * Keeps one audited image taken for a HomologacaoProdutoVisita: the user, the full image and
 * miniatura bytes, a legenda, the registration date with a separate time string, an origin sigla
 * and an ERP code. Its layout follows HomologacaoProdutoImg, adding legenda and naming the origin
 * field sglOrigemVisita. Accessors pass values through, and getPK/setPK share the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class HomologacaoProdutoVisitaImg implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idHomologacaoProdutoVisitaImg;

	private HomologacaoProdutoVisita homologacaoProdutoVisita;

	private Usuario usuario;

	private byte[] imagem;

	/**
	 * Set independently of imagem, so replacing the image leaves the old miniatura in place until
	 * it is set too.
	 */
	private byte[] miniatura;

	private String legenda;

	private Date dataCadastro;

	/**
	 * A String held apart from dataCadastro, with no format check here.
	 */
	private String horaCadastro;

	/**
	 * Its name differs from sglOrigemHomologacaoImagem in HomologacaoProdutoImg, so shared code
	 * cannot read both classes through one property name.
	 */
	private String sglOrigemVisita;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until an id is assigned.
	 */
	public long getPK() {
		return getIdHomologacaoProdutoVisitaImg();
	}

	public void setPK(long idHomologacaoProdutoVisitaImg) {
		this.setIdHomologacaoProdutoVisitaImg(idHomologacaoProdutoVisitaImg);
	}

	public long getIdHomologacaoProdutoVisitaImg() {
		return this.idHomologacaoProdutoVisitaImg;
	}

	public void setIdHomologacaoProdutoVisitaImg(long idHomologacaoProdutoVisitaImg) {
		this.idHomologacaoProdutoVisitaImg = idHomologacaoProdutoVisitaImg;
	}

	public HomologacaoProdutoVisita getHomologacaoProdutoVisita() {
		return this.homologacaoProdutoVisita;
	}

	public void setHomologacaoProdutoVisita(HomologacaoProdutoVisita homologacaoProdutoVisita) {
		this.homologacaoProdutoVisita = homologacaoProdutoVisita;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte[] getMiniatura() {
		return this.miniatura;
	}

	public void setMiniatura(byte[] miniatura) {
		this.miniatura = miniatura;
	}

	public String getLegenda() {
		return this.legenda;
	}

	public void setLegenda(String legenda) {
		this.legenda = legenda;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro() {
		return this.horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public String getSglOrigemVisita() {
		return this.sglOrigemVisita;
	}

	public void setSglOrigemVisita(String sglOrigemVisita) {
		this.sglOrigemVisita = sglOrigemVisita;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
