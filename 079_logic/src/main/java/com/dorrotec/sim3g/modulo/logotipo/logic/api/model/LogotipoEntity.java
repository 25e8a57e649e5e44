/*
 * Holds one logo record in memory: primary key, module key, client-type code and image bytes. A pk
 * of 0 marks a record not yet stored, which drives insertion and duplicate checks elsewhere.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class LogotipoEntity implements IEntity<LogotipoEntity> {
	private long pk;
	private String modulo;
	private String sglTipoCliente;
	private byte[] imagem;
	
	public LogotipoEntity(long pk, String modulo, String sglTipoCliente, byte[] imagem) {
		this.pk = pk;
		this.modulo = modulo;
		this.sglTipoCliente = sglTipoCliente;
		this.imagem = imagem;
	}

	@Override
	public Identity<LogotipoEntity> getId() {
		// Built fresh from pk on each call, so it reflects setPk after a save.
		return new Identity<>(pk);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

	public String getSglTipoCliente() {
 		return sglTipoCliente;
	}

	public void setSglTipoCliente(String sglTipoCliente) {
		this.sglTipoCliente = sglTipoCliente;
	}
	
	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] blFoto) {
		this.imagem = blFoto;
	}
}
