package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoTipoProduto database table.
 * 
 */
@Audited
@DatabaseTable(tableName = "ProdutoTipoProduto")
public class ProdutoTipoProduto implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * When the id is 0, ORMLite generates it on insert. A non-zero id that is already set is
	 * inserted as is, because allowGeneratedIdInsert is enabled.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idProdutoTipoProduto;

	/**
	 * Required: canBeNull=false makes a write with a null tipoProduto fail. The reference is
	 * persisted through IPrimaryKeyLongType into idTipoProduto.
	 */
	@DatabaseField(columnName = "idTipoProduto", canBeNull = false, persisterClass = IPrimaryKeyLongType.class)
	private TipoProduto tipoProduto;

	/**
	 * Required in the same way, and stored in the idProduto column.
	 */
	@DatabaseField(columnName = "idProduto", canBeNull = false, persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;

	/**
	 * segmento, tamanho and cor leave canBeNull at its ORMLite default, so their columns accept
	 * null.
	 */
	@DatabaseField(columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class)
	private Segmento segmento;

	@DatabaseField(columnName = "idTamanho", persisterClass = IPrimaryKeyLongType.class)
	private Tamanho tamanho;

	@DatabaseField(columnName = "idCor", persisterClass = IPrimaryKeyLongType.class)
	private Cor cor;

	/**
	 * No column name is given, so ORMLite uses the field name.
	 */
	@DatabaseField
	private String codigoERP;

	@DatabaseField
	private long wsVersao;

	public long getIdProdutoTipoProduto() {
		return this.idProdutoTipoProduto;
	}

	public void setIdProdutoTipoProduto(long idProdutoTipoProduto) {
		this.idProdutoTipoProduto = idProdutoTipoProduto;
	}

	/**
	 * @return the tipoProduto
	 */
	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}

	/**
	 * @param tipoProduto
	 *            the tipoProduto to set
	 */
	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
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

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Delegates to the named getter so that the generic key and idProdutoTipoProduto always agree.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoTipoProduto();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoTipoProduto(pkValue);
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
}
