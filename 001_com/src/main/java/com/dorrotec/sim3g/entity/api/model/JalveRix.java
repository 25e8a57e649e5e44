/*
 * Holds one row that ties a Produto to a Segmento, Regiao, Local, Tamanho, Cor and TipoProduto,
 * together with a BigDecimal quantidade, an ERP code, a version number and the idnPadrao flag.
 * ORMLite reads and writes every annotated field as a column. Code that works through IPrimaryKey
 * reaches the generated idJalveRix through getPK and setPK, so both routes read and write the same
 * id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Mapped to the ORMLite table JalveRix and audited by Envers. Produto, Segmento, Regiao,
 * Local, Tamanho, Cor and TipoProduto are each stored as a key in their own id* column through
 * IPrimaryKeyLongType.
 */
@DatabaseTable(tableName = "JalveRix")
@Audited
public class JalveRix implements IPrimaryKey,IIdnPadrao {
	/**
	 * Fixes the serialization version, which matters only if instances go through Java
	 * serialization; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * ORMLite generates idJalveRix on create while it is still 0. allowGeneratedIdInsert lets a
	 * create keep an id that was set beforehand: an id of 42 set through setPK is inserted as 42
	 * instead of being replaced.
	 */
	@DatabaseField(generatedId = true,allowGeneratedIdInsert=true)
	private long idJalveRix;
	@DatabaseField(columnName = "idProduto", persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;
	@DatabaseField
	private String codigoERP;
	@DatabaseField(columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class)
	private Segmento segmento;
	@DatabaseField(columnName = "idRegiao", persisterClass = IPrimaryKeyLongType.class)
	private Regiao regiao;
	/**
	 * The field is localFilial but the column is idLocalFilial, so ORMLite queries that filter on
	 * this link must use the column name.
	 */
	@DatabaseField(columnName = "idLocalFilial", persisterClass = IPrimaryKeyLongType.class)
	private Local localFilial;
	@DatabaseField(columnName = "idTamanho", persisterClass = IPrimaryKeyLongType.class)
	private Tamanho tamanho;
	@DatabaseField(columnName = "idCor", persisterClass = IPrimaryKeyLongType.class)
	private Cor cor;
	/**
	 * Starts at 0 for every new object, so a create without a call to setIdnPadrao writes 0 rather
	 * than leaving the column empty.
	 */
	@DatabaseField
	private byte idnPadrao = 0;
	@DatabaseField
	private long wsVersao;
	/**
	 * Stays null until setQuantidade is called, so code that reads a freshly built object must
	 * handle a null quantity.
	 */
	@DatabaseField
	private BigDecimal quantidade;
	@DatabaseField(columnName = "idTipoProduto", persisterClass = IPrimaryKeyLongType.class)
	private TipoProduto tipoProduto;

	public long getIdJalveRix() {
		return idJalveRix;
	}

	public void setIdJalveRix(long idJalveRix) {
		this.idJalveRix = idJalveRix;
	}
	
	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Tamanho getTamanho() {
		return tamanho;
	}

	public void setTamanho(Tamanho tamanho) {
		this.tamanho = tamanho;
	}

	public Cor getCor() {
		return cor;
	}

	public void setCor(Cor cor) {
		this.cor = cor;
	}

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}

	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Both key accessors delegate to idJalveRix, so they never disagree.
	 */
	@Override
	public long getPK() {
		return getIdJalveRix();
	}

	@Override
	public void setPK(long pkValue) {
		// Writes through setIdJalveRix, so any logic added to that setter also runs when the key
		// is assigned through IPrimaryKey.
		setIdJalveRix(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
}
