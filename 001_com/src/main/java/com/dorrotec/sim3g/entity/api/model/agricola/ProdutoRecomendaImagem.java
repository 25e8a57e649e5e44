/*
 * Carries one image tied to a ProdutoRecomendado, with its raw bytes, an Imagem reference, a
 * descricao, an ordem and latitude, longitude and altitude as BigDecimal. getKey hands back the
 * owning ProdutoRecomendado, which is how IProjetoAgricolaCache reaches the parent, while getPK
 * and setPK forward to idProdutoRecomendaImagem. getClone builds a new instance field by field,
 * sharing each reference with the source and setting the id to 0.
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
public class ProdutoRecomendaImagem implements IPrimaryKey, IDescricao, IOrdem, IProjetoAgricolaCache, Cloneable {

	private static final long serialVersionUID = 1L;

	private BigDecimal altitude;
	private String codigoERP;
	private String descricao;
	private Imagem idImagem;
	private long idProdutoRecomendaImagem;
	/**
	 * The array is stored and returned as given, with no copy, so changes a caller makes to its
	 * contents show through this object and through any clone made from it.
	 */
	private byte[] imagem;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private long ordem;
	private ProdutoRecomendado produtoRecomendado;
	private long wsVersao;

	public long getPK() {
		return getIdProdutoRecomendaImagem();
	}

	public void setPK(final long pkValue) {
		setIdProdutoRecomendaImagem(pkValue);
	}

	public long getIdProdutoRecomendaImagem() {
		return idProdutoRecomendaImagem;
	}

	public void setIdProdutoRecomendaImagem(final long idProdutoRecomendaImagem) {
		this.idProdutoRecomendaImagem = idProdutoRecomendaImagem;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public ProdutoRecomendado getProdutoRecomendado() {
		return produtoRecomendado;
	}

	public void setProdutoRecomendado(final ProdutoRecomendado produtoRecomendado) {
		this.produtoRecomendado = produtoRecomendado;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(final BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(final BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
		return altitude;
	}

	public void setAltitude(final BigDecimal altitude) {
		this.altitude = altitude;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(final byte[] imagem) {
		this.imagem = imagem;
	}

	public Imagem getIdImagem() {
		return idImagem;
	}

	public void setIdImagem(final Imagem idImagem) {
		this.idImagem = idImagem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Returns the owning ProdutoRecomendado rather than this image's own key, so two images of the
	 * same recommendation return the same object here; it returns null while produtoRecomendado is
	 * unset.
	 */
	@Override
	public IPrimaryKey getKey() {
		return getProdutoRecomendado();
	}

	/**
	 * Shallow copy: the clone gets the same imagem array, Imagem, ProdutoRecomendado and
	 * BigDecimal references as the source, with idProdutoRecomendaImagem set to 0 instead of the
	 * source id. For a source with id 42 and ordem 3, the clone reports getPK 0 and getOrdem 3,
	 * and its getKey returns the very same parent object.
	 */
	public ProdutoRecomendaImagem getClone() {
		final ProdutoRecomendaImagem clone = new ProdutoRecomendaImagem();
		clone.setAltitude(getAltitude());
		clone.setCodigoERP(getCodigoERP());
		clone.setDescricao(getDescricao());
		clone.setIdProdutoRecomendaImagem(0l);
		clone.setImagem(getImagem());
		clone.setIdImagem(getIdImagem());
		clone.setLatitude(getLatitude());
		clone.setLongitude(getLongitude());
		clone.setOrdem(getOrdem());
		clone.setProdutoRecomendado(getProdutoRecomendado());
		clone.setWsVersao(getWsVersao());
		return clone;
	}
}
