/*
 * Audited entity (Hibernate Envers) for one picture attached to a ProdutoAplicacao: raw image
 * bytes, a linked Imagem record, a description, an ordering number and optional latitude,
 * longitude and altitude. getPK and setPK route the generic IPrimaryKey contract to
 * idProdutoAplicacaoImagem. getKey answers with the owning ProdutoAplicacao rather than this row's
 * own id. getClone builds a copy that keeps every value except the id.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Imagem;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoAplicacaoImagem implements IPrimaryKey, IDescricao, IOrdem, IProjetoAgricolaCache, Cloneable {

	private static final long serialVersionUID = 1L;

	private BigDecimal altitude;
	private String codigoERP;
	private String descricao;
	/**
	 * Holds a reference to an Imagem entity alongside the raw bytes in imagem; nothing here keeps
	 * the two in step, and getClone copies both.
	 */
	private Imagem idImagem;
	private long idProdutoAplicacaoImagem;
	private byte[] imagem;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private long ordem;
	private ProdutoAplicacao produtoAplicacao;
	private long wsVersao;

	/**
	 * Reads the same field as getIdProdutoAplicacaoImagem, so the generic key and the named id can
	 * never differ.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoAplicacaoImagem();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdProdutoAplicacaoImagem(pkValue);
	}

	public long getIdProdutoAplicacaoImagem() {
		return idProdutoAplicacaoImagem;
	}

	public void setIdProdutoAplicacaoImagem(long idProdutoAplicacaoImagem) {
		this.idProdutoAplicacaoImagem = idProdutoAplicacaoImagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public ProdutoAplicacao getProdutoAplicacao() {
		return produtoAplicacao;
	}

	public void setProdutoAplicacao(ProdutoAplicacao produtoAplicacao) {
		this.produtoAplicacao = produtoAplicacao;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
		return altitude;
	}

	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public Imagem getIdImagem() {
		return idImagem;
	}

	public void setIdImagem(Imagem idImagem) {
		this.idImagem = idImagem;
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
	 * Returns the parent ProdutoAplicacao, not this object, so the key seen through
	 * IProjetoAgricolaCache is the owner's; it is null until setProdutoAplicacao has been called.
	 */
	@Override
	public IPrimaryKey getKey() {
		return this.getProdutoAplicacao();
	}

	/**
	 * Fills a new instance through the setters. Referenced values are assigned, not duplicated:
	 * the byte array, Imagem and ProdutoAplicacao objects are shared with the source, so writing
	 * into the array's contents changes both objects.
	 */
	public ProdutoAplicacaoImagem getClone() {
		ProdutoAplicacaoImagem obj = new ProdutoAplicacaoImagem();
		obj.setAltitude(this.getAltitude());
		obj.setCodigoERP(this.getCodigoERP());
		obj.setDescricao(this.getDescricao());
		// Leaves the copy with id 0, the unset default for a long; cloning a row whose id is 42
		// gives a copy whose getPK returns 0.
		obj.setIdProdutoAplicacaoImagem(0);
		obj.setImagem(this.getImagem());
		obj.setIdImagem(this.getIdImagem());
		obj.setLatitude(this.getLatitude());
		obj.setLongitude(this.getLongitude());
		obj.setOrdem(this.getOrdem());
		obj.setProdutoAplicacao(this.getProdutoAplicacao());
		obj.setWsVersao(this.getWsVersao());
		return obj;
	}

}
