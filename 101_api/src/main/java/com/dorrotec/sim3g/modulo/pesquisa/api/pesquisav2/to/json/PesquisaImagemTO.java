/*
 * Carries one survey image and its display order between the PesquisaImagem entity and the
 * transport layer. It implements IImagem by returning fixed values for the description and
 * location parts, which it does not hold.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.util.api.IImagem;

import java.io.Serializable;
import java.math.BigDecimal;

public class PesquisaImagemTO implements Serializable, IImagem {

	private long idImagem;
	private byte[] imagem;
	private byte[] miniatura;
	private Long ordem;
	private boolean isDeleted;
	
	public Long getOrdem() {
		return ordem;
	}
	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}
	public byte[] getImagem() {
		return imagem;
	}
	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}
	public byte[] getMiniatura() {
		return miniatura;
	}
	public void setMiniatura(byte[] miniatura) {
		this.miniatura = miniatura;
	}
	
	/**
	 * Description is not kept: the getter always returns an empty string and the setter ignores
	 * its argument.
	 */
	@Override
	public String getDescricao() {
		return "";
	}
	
	@Override
	public void setDescricao(String desc) {	}
	
	public boolean isDeleted() {
		return isDeleted;
	}
	
	public void setDeleted(boolean deleted) {
		isDeleted = deleted;
	}
	
	/**
	 * Copies only the image and the order, and links the result it belongs to. idImagem, miniatura
	 * and the deleted flag are not carried over, so the new entity gets no id from this object.
	 */
	public PesquisaImagem parseEntity(PesquisaPergResultado ppr) {
		PesquisaImagem entity = new PesquisaImagem();
		entity.setImagem(imagem);
		entity.setOrdem(ordem);
		entity.setPesquisaPergResultado(ppr);
		return entity;
	}
	
	/**
	 * Overwrites id, image and order from the entity and returns this; miniatura and isDeleted
	 * keep whatever they held before. item must be non-null, or the first getter call throws.
	 */
	public PesquisaImagemTO entityToTO(PesquisaImagem item) {
		this.idImagem = item.getIdPesquisaImagem();
		this.imagem = item.getImagem();
		this.ordem = item.getOrdem();
		return this;
	}
	
	/**
	 * Location is not stored: each coordinate getter returns null and each setter discards its
	 * value.
	 */
	@Override
	public BigDecimal getLatitude() {
		return null;
	}
	
	@Override
	public void setLatitude(BigDecimal latitude) {
	}
	
	@Override
	public BigDecimal getLongitude() {
		return null;
	}
	
	@Override
	public void setLongitude(BigDecimal longitude) {
	}
	
	@Override
	public BigDecimal getAltitude() {
		return null;
	}
	
	@Override
	public void setAltitude(BigDecimal altitude) {
	}
	public long getIdImagem() {
		return idImagem;
	}
	public void setIdImagem(long idImagem) {
		this.idImagem = idImagem;
	}
	
}
