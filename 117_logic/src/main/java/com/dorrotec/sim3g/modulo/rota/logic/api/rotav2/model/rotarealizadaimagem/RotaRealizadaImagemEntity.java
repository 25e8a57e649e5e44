/*
 * Holds one image row of a route record in memory, keeping the related route only as an Identity
 * rather than the loaded object. RotaRealizadaImagemEntityFactory builds it from a persisted
 * RotaRealizadaImagem, and toRotaRealizadaImagem writes the image bytes and ordem back onto such
 * an object.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.rotarealizadaimagem;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntity;

public class RotaRealizadaImagemEntity implements IEntity<RotaRealizadaImagemEntity> {
	
	long pk;
	private byte[] imagem;
	private long ordem;
	private Identity<RotaRealizadaEntity> rotaRealizada;
	
	public RotaRealizadaImagemEntity(long pk, byte[] imagem, long ordem, Identity<RotaRealizadaEntity> rotaRealizada) {
		this.pk = pk;
		this.imagem = imagem;
		this.ordem = ordem;
		this.rotaRealizada = rotaRealizada;
	}
	
	@Override
	public Identity<RotaRealizadaImagemEntity> getId() {
		// Builds a fresh Identity wrapping pk on each call rather than keeping one.
		return new Identity<RotaRealizadaImagemEntity>(pk);
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public Identity<RotaRealizadaEntity> getRotaRealizada() {
		return rotaRealizada;
	}

	public void setRotaRealizada(Identity<RotaRealizadaEntity> rotaRealizada) {
		this.rotaRealizada = rotaRealizada;
	}
	
	/**
	 * Writes into the object passed in instead of returning a new one, so a null argument throws
	 * NullPointerException.
	 */
	public void toRotaRealizadaImagem(RotaRealizadaImagem rotaRealizadaImagem) {
		rotaRealizadaImagem.setImagem(getImagem());
		rotaRealizadaImagem.setOrdem(getOrdem());
		rotaRealizadaImagem.setRotaRealizada(rotaRealizadaImagem.getRotaRealizada());
	}
}
