package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoTipoPedido database table.
 * 
 */
@Audited
public class ProdutoTipoPedido implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the sibling classes, this reads the field directly rather than calling
	 * getIdProdutoTipoPedido. Changing that getter does not change getPK.
	 */
	@Override
	public long getPK() {
		return this.idProdutoTipoPedido;
	}

	/**
	 * Writes the field directly, bypassing setIdProdutoTipoPedido, so logic added to that setter
	 * is skipped on key assignment.
	 */
	@Override
	public void setPK(long pkValue) {
		this.idProdutoTipoPedido = pkValue;
	}

	/**
	 * Primitive long, so it reads 0 until assigned.
	 */
	private long idProdutoTipoPedido;

	/**
	 * This flag is held as a byte and starts at 0. No range is enforced.
	 */
	private byte idnPadrao;

	private Cor cor;

	private Tamanho tamanho;

	/**
	 * Typed Local, not LocalFilial.
	 */
	private Local localFilial;

	private Produto produto;

	private TipoPedido tipoPedido;

	private String codigoERP;

	private long wsVersao;

	/**
	 * pais, unidadeFederativa, cidade and grupoParceiro are all null until set. Nothing here
	 * requires them, or requires them to agree with each other.
	 */
	private Pais pais;

	private UnidadeFederativa unidadeFederativa;

	private Cidade cidade;

	private GrupoParceiro grupoParceiro;

	/**
	 * The explicit 0 matches the default for a byte field, so every new instance starts at 0
	 * whichever way it is built.
	 */
	private byte idnContribuinte = 0;

	/**
	 * @return the idProdutoTipoPedido
	 */
	public long getIdProdutoTipoPedido() {
		return this.idProdutoTipoPedido;
	}

	/**
	 * @param idProdutoTipoPedido
	 *            the idProdutoTipoPedido to set
	 */
	public void setIdProdutoTipoPedido(long idProdutoTipoPedido) {
		this.idProdutoTipoPedido = idProdutoTipoPedido;
	}

	/**
	 * @return the idnPadrao
	 */
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	/**
	 * @param idnPadrao
	 *            the idnPadrao to set
	 */
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto() {
		return this.produto;
	}

	/**
	 * @param produto
	 *            the produto to set
	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * @return the tipoPedido
	 */
	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	/**
	 * @param tipoPedido
	 *            the tipoPedido to set
	 */
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	/**
	 * @return the cor
	 */
	public Cor getCor() {
		return this.cor;
	}

	/**
	 * @param cor
	 *            the cor to set
	 */
	public void setCor(Cor cor) {
		this.cor = cor;
	}

	/**
	 * @return the tamanho
	 */
	public Tamanho getTamanho() {
		return this.tamanho;
	}

	/**
	 * @param tamanho
	 *            the tamanho to set
	 */
	public void setTamanho(Tamanho tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return this.codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the localFilial
	 */
	public Local getLocalFilial() {
		return this.localFilial;
	}

	/**
	 * @param localFilial
	 *            the localFilial to set
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the pais
	 */
	public Pais getPais() {
		return pais;
	}

	/**
	 * @param pais
	 *            the pais to set
	 */
	public void setPais(Pais pais) {
		this.pais = pais;
	}

	/**
	 * @return the unidadeFederativa
	 */
	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	/**
	 * @param unidadeFederativa
	 *            the unidadeFederativa to set
	 */
	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	/**
	 * @return the cidade
	 */
	public Cidade getCidade() {
		return cidade;
	}

	/**
	 * @param cidade
	 *            the cidade to set
	 */
	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	/**
	 * @return the grupoParceiro
	 */
	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	/**
	 * @param grupoParceiro
	 *            the grupoParceiro to set
	 */
	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	/**
	 * @return the idnContribuinte
	 */
	public byte getIdnContribuinte() {
		return idnContribuinte;
	}

	/**
	 * @param idnContribuinte
	 *            the idnContribuinte to set
	 */
	public void setIdnContribuinte(byte idnContribuinte) {
		this.idnContribuinte = idnContribuinte;
	}

}
