package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits this entity. Nothing in this class is marked NotAudited, so every property,
 * including catalogo, is part of each revision.
 */
@Audited
public class Formatacao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do estilo.
	 */
	private long idFormatacao;

	/**
	 * A fonte a ser aplicada no caso de estilo de fonte.
	 */
	private String fonte;

	/**
	 * A cor a ser aplicada no caso de estilo de fonte ou cor de fundo.
	 */
	private String cor;

	/**
	 * O tamanho de fonte a ser aplicado (apenas para estilo de fonte).
	 */
	private long tamanho;

	/**
	 * A sigla do estilo.
	 */
	private String sglEstilo;
	
	/**
	 * A chave de identificacao do estilo (cliente, grupo de cliente, repres, grupo de repres, etc).
	 */
	private String chave;
	
	/**
	 * Identifica se o estilo esta visivel ou nao.
	 */
	private byte idnVisivel;
	
	/**
	 * Identificador do catalogo ao qual o estilo esta vinculado.
	 */
	private Catalogo catalogo;
	
	/**
	 * This stays null until set.
	 */
	private String codigoERP;

	/**
	 * This is a primitive long, so it reads 0 until set.
	 */
	private long wsVersao;

	/**
	 * @return the idFormatacao
	 */
	public long getIdFormatacao() {
		return this.idFormatacao;
	}

	public void setIdFormatacao(long idFormatacao) {
		this.idFormatacao = idFormatacao;
	}

	/**
	 * @return the fonte
	 */
	public String getFonte() {
		return this.fonte;
	}

	/**
	 * @param fonte
	 *            the fonte to set
	 */
	public void setFonte(String fonte) {
		this.fonte = fonte;
	}

	/**
	 * @return the cor
	 */
	public String getCor() {
		return this.cor;
	}

	/**
	 * @param cor
	 *            the cor to set
	 */
	public void setCor(String cor) {
		this.cor = cor;
	}

	/**
	 * @return the tamanho
	 */
	public long getTamanho() {
		// tamanho has no initializer, so it is 0 until set. By its field comment it only matters
		// for font styles.
		return this.tamanho;
	}

	/**
	 * @param tamanho
	 *            the tamanho to set
	 */
	public void setTamanho(long tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * @return the Estilo
	 */
	public String getSglEstilo() {
		return sglEstilo;
	}

	/**
	 * @param sglEstilo the sglEstilo to set
	 */
	public void setSglEstilo(String sglEstilo) {
		this.sglEstilo = sglEstilo;
	}

	/**
	 * chave and sglEstilo are free strings. This class checks neither their format nor whether
	 * chave fits the kind of style.
	 */
	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	/**
	 * @return the idnVisivel
	 */
	public byte getIdnVisivel() {
		// idnVisivel has no initializer, so it is 0 until set. The idnAtivo fields on the other
		// entities start at 1 instead.
		return idnVisivel;
	}

	/**
	 * @param idnVisivel the idnVisivel to set
	 */
	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}

	/**
	 * @return the catalogo
	 */
	public Catalogo getCatalogo() {
		return catalogo;
	}

	/**
	 * @param catalogo the catalogo to set
	 */
	public void setCatalogo(Catalogo catalogo) {
		this.catalogo = catalogo;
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
	
	/**
	 * getPK and setPK use idFormatacao directly rather than its accessors. An override of
	 * getIdFormatacao would therefore not change the key.
	 */
	public long getPK() {
		return this.idFormatacao;
	}

	public void setPK(long pkValue) {
		this.idFormatacao = pkValue;
	}
	
}
