/*
 * Maps a link from one product to another product that counts as its similar, for ORMLite under
 * table ProdutoSimilar, with changes audited by Hibernate Envers. Both product references are
 * required columns persisted through IPrimaryKeyLongType. getPK and setPK expose the id so that
 * code working through IPrimaryKey can read or assign it.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the ProdutoSimilar database table.
 * 
 */
@Audited
@DatabaseTable(tableName = "ProdutoSimilar")
public class ProdutoSimilar implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite generates this id on insert when it still holds the default 0;
	 * allowGeneratedIdInsert lets a nonzero value set beforehand be inserted as given.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idProdutoSimilar;

	@DatabaseField(columnName = "idProduto", canBeNull = false, persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;

	/**
	 * Holds a second Produto in its own idSimilar column, so one product row is linked to another
	 * product row.
	 */
	@DatabaseField(columnName = "idSimilar", canBeNull = false, persisterClass = IPrimaryKeyLongType.class)
	private Produto similar;

	@DatabaseField
	private String codigoERP;

	@DatabaseField
	private long wsVersao;

	/**
	 * @return the idProdutoSimilar
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoSimilar();
	}

	/**
	 * @param pkValue
	 *            the idProdutoSimilar to set
	 */
	@Override
	public void setPK(long pkValue) {
		// Writes the same field as setIdProdutoSimilar, so a PK set here decides whether the
		// insert generates an id.
		this.setIdProdutoSimilar(pkValue);
	}

	public long getIdProdutoSimilar() {
		return this.idProdutoSimilar;
	}

	public void setIdProdutoSimilar(long idProdutoSimilar) {
		this.idProdutoSimilar = idProdutoSimilar;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Produto getSimilar() {
		return similar;
	}

	public void setSimilar(Produto similar) {
		this.similar = similar;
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
