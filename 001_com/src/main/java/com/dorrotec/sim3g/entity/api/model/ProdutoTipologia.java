/*
 * Maps a tipologia assignment for ORMLite under table ProdutoTipologia, with changes audited by
 * Hibernate Envers. It ties a Tipologia to a Produto, a GrupoProduto and a supplier Parceiro.
 * Unlike the generated id, none of the four reference columns sets canBeNull = false, so ORMLite
 * lets any of them stay null. getPK and setPK delegate to idProdutoTipologia, so code working
 * through IPrimaryKey reads and writes the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoTipologia database table.
 * 
 */
@Audited
@DatabaseTable(tableName = "ProdutoTipologia")
public class ProdutoTipologia implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite generates this id on insert when it is the default 0; allowGeneratedIdInsert lets a
	 * nonzero value set beforehand be kept.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idProdutoTipologia;

	/**
	 * This reference column is nullable and is persisted through IPrimaryKeyLongType, like the
	 * other three references in this class.
	 */
	@DatabaseField(columnName = "idProduto", persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;

	@DatabaseField(columnName = "idTipologia", persisterClass = IPrimaryKeyLongType.class)
	private Tipologia tipologia;

	@DatabaseField
	private String codigoERP;

	@DatabaseField
	private long wsVersao;

	@DatabaseField(columnName = "idGrupoProduto", persisterClass = IPrimaryKeyLongType.class)
	private GrupoProduto grupoProduto;
	
	/**
	 * The supplier is typed as Parceiro and stored under the column idFornecedor, so the field
	 * name differs from the column name.
	 */
	@DatabaseField(columnName = "idFornecedor", persisterClass = IPrimaryKeyLongType.class)
	private Parceiro fornecedor;
	
	@Override
	public long getPK() {
		return this.getIdProdutoTipologia();
	}

	@Override
	public void setPK(long pkValue) {
		// Routes through setIdProdutoTipologia, so a value given here decides whether the insert
		// generates an id.
		this.setIdProdutoTipologia(pkValue);
	}

	public long getIdProdutoTipologia() {
		return this.idProdutoTipologia;
	}

	public void setIdProdutoTipologia(long idProdutoTipologia) {
		this.idProdutoTipologia = idProdutoTipologia;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto() {
		return produto;
	}

	/**
	 * @param produto
	 *            the produto to set
	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * @return the tipologia
	 */
	public Tipologia getTipologia() {
		return tipologia;
	}

	/**
	 * @param tipologia
	 *            the tipologia to set
	 */
	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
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

	/**
	 * @return the grupoProduto
	 */
	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	/**
	 * @param grupoProduto the grupoProduto to set
	 */
	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	/**
	 * @return the fornecedor
	 */
	public Parceiro getFornecedor() {
		return fornecedor;
	}

	/**
	 * @param fornecedor the fornecedor to set
	 */
	public void setFornecedor(Parceiro fornecedor) {
		this.fornecedor = fornecedor;
	}

	
}
