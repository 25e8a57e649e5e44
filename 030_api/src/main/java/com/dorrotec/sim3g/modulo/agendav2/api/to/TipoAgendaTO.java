/*
 * Carries one agenda type (description, short code, active flag, image bytes, colour and id)
 * between the TipoAgenda entity and a grid built on ASlickGridKey. Data comes in through the
 * entity constructor or the setters. It goes back out through toEntity, which writes the
 * description, active flag, image, colour and the inherited id as the key. The chave, image,
 * imageEncoded, urlImagem and checked fields exist only on this object. Two instances are equal
 * when their idTipoAgenda values match.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoAgendaTO extends ASlickGridKey {

	/**
	 * Row selection flag. It starts false, the entity constructor leaves it alone, and toEntity
	 * does not write it.
	 */
	private boolean checked = false;
	private String descricao;
	private String sglTipoAgenda;
	private byte idnAtivo;
	private byte[] imagem;
	private String cor;
	private long idTipoAgenda;
	private String image;
	private String chave;
	private String imageEncoded;
	private String urlImagem;

	public TipoAgendaTO() {
	}

	/**
	 * Copies six fields from the entity; chave, image, imageEncoded, urlImagem and checked keep
	 * their defaults. The image array is assigned by reference, so the entity and this object
	 * share the same bytes.
	 */
	public TipoAgendaTO(TipoAgenda tipoAgenda) {
		this.descricao = tipoAgenda.getDescricao();
		this.sglTipoAgenda = tipoAgenda.getSglTipoAgenda();
		this.idnAtivo = tipoAgenda.getIdnAtivo();
		this.imagem = tipoAgenda.getImagem();
		this.cor = tipoAgenda.getCor();
		this.idTipoAgenda = tipoAgenda.getIdTipoAgenda();
	}

	/**
	 * Private, so only this class can call it; it sets every field except sglTipoAgenda.
	 */
	private TipoAgendaTO(String descricao, byte idnAtivo, byte[] imagem, String image, String cor, String chave,
			long idTipoAgenda, String imageEncoded, String urlImagem, boolean checked) {

		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		this.imagem = imagem;
		this.image = image;
		this.cor = cor;
		this.chave = chave;
		this.idTipoAgenda = idTipoAgenda;
		this.imageEncoded = imageEncoded;
		this.urlImagem = urlImagem;
		this.checked = checked;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public long getIdTipoAgenda() {
		return idTipoAgenda;
	}

	public void setIdTipoAgenda(long idTipoAgenda) {
		this.idTipoAgenda = idTipoAgenda;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public String getSglTipoAgenda() {
		return sglTipoAgenda;
	}

	public void setSglTipoAgenda(String sglTipoAgenda) {
		this.sglTipoAgenda = sglTipoAgenda;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getImageEncoded() {
		return imageEncoded;
	}

	public void setImageEncoded(String imageEncoded) {
		this.imageEncoded = imageEncoded;
	}

	public String getUrlImagem() {
		return urlImagem;
	}

	public void setUrlImagem(String urlImagem) {
		this.urlImagem = urlImagem;
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument fails instanceof, so the method returns false. Any TipoAgendaTO,
		// including a subclass, with the same idTipoAgenda compares equal whatever its other
		// fields hold.
		if (!(obj instanceof TipoAgendaTO)) {
			return false;
		}
		TipoAgendaTO to = (TipoAgendaTO) obj;
		return (to.getIdTipoAgenda() == this.idTipoAgenda);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new TipoAgenda());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Any IPrimaryKey that is not a TipoAgenda throws ClassCastException here. The given
		// instance is changed in place and returned, so toEntity() fills a fresh entity while
		// other callers can update one they already hold.
		TipoAgenda ta = (TipoAgenda) entity;
		ta.setDescricao(descricao);
		ta.setIdnAtivo(idnAtivo);
		// The key comes from the inherited getId(), not from idTipoAgenda, and sglTipoAgenda is
		// not written back to the entity.
		ta.setPK(this.getId());
		ta.setImagem(imagem);
		ta.setCor(cor);
		return ta;
	}
}
