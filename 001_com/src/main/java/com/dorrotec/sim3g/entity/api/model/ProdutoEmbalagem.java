/*
 * Links a Produto to an Embalagem at a Local, optionally narrowed by Cor and Tamanho, and stores
 * three BigDecimal factors, a sales multiple, a barcode, an ERP code, a version number and three
 * byte flags. ORMLite maps every annotated field to a column of ProdutoEmbalagem.
 * sglUnidadeMedidaPadrao is the only instance field without that mapping, so it lives in memory
 * only. getPK and setPK route through idProdutoEmbalagem, so IPrimaryKey callers and direct
 * callers share one id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@DatabaseTable(tableName = "ProdutoEmbalagem")
@Audited
public class ProdutoEmbalagem implements IPrimaryKey,IIdnPadrao {
	/**
	 * Fixes the serialization version; it only matters if instances are serialized with Java
	 * serialization.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The id is generated on create while it is 0. Because allowGeneratedIdInsert is set, an id
	 * assigned before create, for example through setPK, is inserted as given.
	 */
	@DatabaseField(generatedId = true,allowGeneratedIdInsert=true)
	private long idProdutoEmbalagem;
	@DatabaseField
	private String codigoERP;
	@DatabaseField(columnName = "idLocalFilial", persisterClass = IPrimaryKeyLongType.class)
	private Local localFilial;
	@DatabaseField(columnName = "idEmbalagem", persisterClass = IPrimaryKeyLongType.class)
	private Embalagem embalagem;
	@DatabaseField(columnName = "idProduto", persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;
	/**
	 * fatorEmbalagem, fatorEmbalagemPadrao and fatorPreco are separate columns. Nothing in this
	 * class keeps them consistent with each other, and each one is null until its setter runs.
	 */
	@DatabaseField
	private BigDecimal fatorEmbalagem;
	@DatabaseField
	private BigDecimal fatorEmbalagemPadrao;
	@DatabaseField
	private BigDecimal fatorPreco;
	@DatabaseField
	private BigDecimal quantidadeMultiploVenda;
	/**
	 * idnExibeEmbalagem, idnPadrao and idnAtivo all start at 0, so a newly built object is stored
	 * with 0 in each of them unless a setter changes it. No range is enforced, so any byte value
	 * is accepted.
	 */
	@DatabaseField
	private byte idnExibeEmbalagem = 0;
	@DatabaseField
	private byte idnPadrao = 0;
	@DatabaseField
	private long wsVersao;
	@DatabaseField
	private byte idnAtivo = 0;
	/**
	 * Nothing in this class requires cor or tamanho to be set before a save, so either may still
	 * be null when the object is persisted.
	 */
	@DatabaseField(columnName = "idCor", persisterClass = IPrimaryKeyLongType.class)
	private Cor cor;
	@DatabaseField(columnName = "idTamanho", persisterClass = IPrimaryKeyLongType.class)
	private Tamanho tamanho;
	
	@DatabaseField
	private String codigoDeBarra;
	private String sglUnidadeMedidaPadrao;
	
	@Override
	public long getPK() {
		// Delegates to getIdProdutoEmbalagem, so changing that getter also changes what
		// IPrimaryKey callers see as the key.
		return getIdProdutoEmbalagem();
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdutoEmbalagem(pkValue);
	}

	public long getIdProdutoEmbalagem() {
		return idProdutoEmbalagem;
	}

	public void setIdProdutoEmbalagem(long idProdutoEmbalagem) {
		this.idProdutoEmbalagem = idProdutoEmbalagem;
	}

	public BigDecimal getFatorEmbalagemPadrao() {
		return fatorEmbalagemPadrao;
	}

	public void setFatorEmbalagemPadrao(BigDecimal fatorEmbalagemPadrao) {
		this.fatorEmbalagemPadrao = fatorEmbalagemPadrao;
	}

	public BigDecimal getFatorEmbalagem() {
		return fatorEmbalagem;
	}

	public void setFatorEmbalagem(BigDecimal fatorEmbalagem) {
		this.fatorEmbalagem = fatorEmbalagem;
	}

	public BigDecimal getFatorPreco() {
		return fatorPreco;
	}

	public void setFatorPreco(BigDecimal fatorPreco) {
		this.fatorPreco = fatorPreco;
	}

	public byte getIdnExibeEmbalagem() {
		return idnExibeEmbalagem;
	}

	public void setIdnExibeEmbalagem(byte idnExibeEmbalagem) {
		this.idnExibeEmbalagem = idnExibeEmbalagem;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public BigDecimal getQuantidadeMultiploVenda() {
		return quantidadeMultiploVenda;
	}

	public void setQuantidadeMultiploVenda(BigDecimal quantidadeMultiploVenda) {
		this.quantidadeMultiploVenda = quantidadeMultiploVenda;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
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

	public String getCodigoDeBarra() {
		return codigoDeBarra;
	}

	public void setCodigoDeBarra(String codigoDeBarra) {
		this.codigoDeBarra = codigoDeBarra;
	}

	public String getSglUnidadeMedidaPadrao() {
		return sglUnidadeMedidaPadrao;
	}

	public void setSglUnidadeMedidaPadrao(String sglUnidadeMedidaPadrao) {
		this.sglUnidadeMedidaPadrao = sglUnidadeMedidaPadrao;
	}
}
