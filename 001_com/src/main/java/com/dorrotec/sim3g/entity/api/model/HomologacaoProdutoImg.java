/*
 * Stores one audited image tied to a HomologacaoProduto and a Usuario, keeping the full image
 * bytes and a separate miniatura array, a registration date with the time in its own String, an
 * origin sigla and an ERP code. Accessors store and return values unchanged, and the IPrimaryKey
 * pair works on idHomologacaoProdutoImg.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class HomologacaoProdutoImg implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idHomologacaoProdutoImg;

	private HomologacaoProduto homologacaoProduto;

	private Usuario usuario;

	/**
	 * The array is kept by reference, not copied, on both set and get.
	 */
	private byte[] imagem;

	/**
	 * miniatura is set independently of imagem and nothing here derives one from the other, so
	 * updating imagem leaves miniatura as it was.
	 */
	private byte[] miniatura;

	private Date dataCadastro;

	/**
	 * The time is held as a String apart from the Date in dataCadastro, and its format is not
	 * checked here.
	 */
	private String horaCadastro;

	/**
	 * A String code; allowed values are not checked here.
	 */
	private String sglOrigemHomologacaoImagem;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until set.
	 */
	public long getPK() {
		return getIdHomologacaoProdutoImg();
	}

	public void setPK(long idHomologacaoProdutoImg) {
		this.setIdHomologacaoProdutoImg(idHomologacaoProdutoImg);
	}

	public long getIdHomologacaoProdutoImg() {
		return this.idHomologacaoProdutoImg;
	}

	public void setIdHomologacaoProdutoImg(long idHomologacaoProdutoImg) {
		this.idHomologacaoProdutoImg = idHomologacaoProdutoImg;
	}

	public HomologacaoProduto getHomologacaoProduto() {
		return this.homologacaoProduto;
	}

	public void setHomologacaoProduto(HomologacaoProduto homologacaoProduto) {
		this.homologacaoProduto = homologacaoProduto;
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

	public String getSglOrigemHomologacaoImagem() {
		return this.sglOrigemHomologacaoImagem;
	}

	public void setSglOrigemHomologacaoImagem(String sglOrigemHomologacaoImagem) {
		this.sglOrigemHomologacaoImagem = sglOrigemHomologacaoImagem;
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
