/*
 * Holds a TipoDataComemorativa record as public mutable fields. They are filled by the
 * four-argument constructor, by the setters, or by toEntity copying from a TipoDataComemorativaTO.
 * The factory and repository read and write these fields when moving data to and from the
 * persisted model.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;

public class TipoDataComemorativaEntity implements IEntity<TipoDataComemorativaEntity> {

	public long pk;
	public String descricao;
	/**
	 * Byte flag; the repository's default lookup matches records whose idnPadrao equals 1.
	 */
	public byte idnPadrao;
	public byte idnAtivo;

	public TipoDataComemorativaEntity() {
	}

	public TipoDataComemorativaEntity(long pk, String descricao, byte idnPadrao, byte idnAtivo) {
		this.pk = pk;
		this.descricao = descricao;
		this.idnPadrao = idnPadrao;
		this.idnAtivo = idnAtivo;
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Wraps pk in an Identity. A pk of 0 is what the repository's add treats as a record not yet
	 * saved.
	 */
	public Identity<TipoDataComemorativaEntity> getId() {
		return Identity.createFrom(pk);
	}

	/**
	 * Overwrites all four fields from the TO, pk included, so it turns this object into a copy of
	 * that TO.
	 */
	public void toEntity(TipoDataComemorativaTO to) {
		this.pk = Long.valueOf(to.getPk());
		this.descricao = to.getDescricao();
		this.idnAtivo = to.getIdnAtivo();
		this.idnPadrao = to.getIdnPadrao();
	}
}
