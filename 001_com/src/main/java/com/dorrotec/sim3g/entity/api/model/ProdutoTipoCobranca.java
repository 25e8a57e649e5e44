package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoTipoCobranca database table.
 * 
 */
@Audited
public class ProdutoTipoCobranca implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so it is 0 until assigned through the named setter or setPK.
	 */
	private long idProdutoTipoCobranca;

	private TipoCobranca tipoCobranca;

	private Produto produto;

	/**
	 * segmento, localFilial and grupoProduto are plain references that start as null. This class
	 * enforces none of them.
	 */
	private Segmento segmento;

	/**
	 * Typed LocalFilial here, whereas sibling classes hold a localFilial field typed Local. Code
	 * that copies between them cannot assign one to the other directly.
	 */
	private LocalFilial localFilial;

	private GrupoProduto grupoProduto;

	private String codigoERP;

	private long wsVersao;

	/**
	 * @return the idProdutoTipoCobranca
	 */
	public long getIdProdutoTipoCobranca() {
		return this.idProdutoTipoCobranca;
	}

	/**
	 * @param idProdutoTipoCobranca
	 *            the idProdutoTipoCobranca to set
	 */
	public void setIdProdutoTipoCobranca(long idProdutoTipoCobranca) {
		this.idProdutoTipoCobranca = idProdutoTipoCobranca;
	}

	/**
	 * @return the tipoCobranca
	 */
	public TipoCobranca getTipoCobranca() {
		return this.tipoCobranca;
	}

	/**
	 * @param tipoCobranca
	 *            the tipoCobranca to set
	 */
	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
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
	 * @return the segmento
	 */
	public Segmento getSegmento() {
		return this.segmento;
	}

	/**
	 * @param segmento
	 *            the segmento to set
	 */
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	/**
	 * @return the localFilial
	 */
	public LocalFilial getLocalFilial() {
		return this.localFilial;
	}

	/**
	 * @param localFilial
	 *            the localFilial to set
	 */
	public void setLocalFilial(LocalFilial localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the grupoProduto
	 */
	public GrupoProduto getGrupoProduto() {
		return this.grupoProduto;
	}

	/**
	 * @param grupoProduto
	 *            the grupoProduto to set
	 */
	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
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
	 * Delegates to the named getter so that the generic key and idProdutoTipoCobranca stay
	 * identical.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoTipoCobranca();
	}

	/**
	 * Routes through the named setter, so any behaviour added to setIdProdutoTipoCobranca also
	 * applies here.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoTipoCobranca(pkValue);
	}

}
