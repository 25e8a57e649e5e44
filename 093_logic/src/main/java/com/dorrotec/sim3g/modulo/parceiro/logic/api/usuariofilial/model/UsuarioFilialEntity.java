/*
 * Holds one link between a user, a branch and a segment as typed identities, plus a flag marking
 * the user's default link. Values are set once in the constructor and read only through getters,
 * and UsuarioFilialEntityFactory builds instances from persisted records.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioFilialEntity implements IEntity<UsuarioFilialEntity> {

	private long pk;
	private Identity<UsuarioEntity> idUsuario;
	private Identity<FilialEntity> idFilial;
	private Identity<SegmentoEntity> idSegmento;
	/**
	 * True when this link is the user's default. The factory sets it from a stored byte equal to
	 * 1.
	 */
	private boolean idnPadrao;

	public UsuarioFilialEntity(long pk, Identity<UsuarioEntity> idUsuario, Identity<FilialEntity> idFilial,
			Identity<SegmentoEntity> idSegmento, boolean idnPadrao) {
		this.pk = pk;
		this.idUsuario = idUsuario;
		this.idFilial = idFilial;
		this.idSegmento = idSegmento;
		this.idnPadrao = idnPadrao;
	}

	@Override
	public Identity<UsuarioFilialEntity> getId() {
		// Wraps the primary key in a new Identity on each call rather than keeping one.
		return new Identity<UsuarioFilialEntity>(pk);
	}

	public Identity<UsuarioEntity> getIdUsuario() {

		return idUsuario;
	}

	public Identity<FilialEntity> getIdFilial() {

		return idFilial;
	}

	public Identity<SegmentoEntity> getIdSegmento() {

		return idSegmento;
	}

	public boolean isIdnPadrao() {

		return idnPadrao;
	}

}
