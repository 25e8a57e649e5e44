/*
 * Phone row of a user's grid, moved between the UsuarioTelefone entity and the grid. The carrier,
 * number, default flag and note are copied field by field. The owning user is held only as its
 * key: the constructor reads it from the entity, and toEntity turns it back into a Usuario that
 * has just that key.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to.telefone;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Linha do grid de telefones de um usuário.
 */
public class UsuarioTelefoneTO extends ASlickGridKey {

	private long idUsuario;
	private String operadora;
	private String telefone;
	private byte idnPadrao;
	private String observacao;

	public UsuarioTelefoneTO() {
		super();
	}

	public UsuarioTelefoneTO(IPrimaryKey ipk) {
		super();
		UsuarioTelefone usuarioTelefone = (UsuarioTelefone) ipk;
		setId(usuarioTelefone.getPK());
		// With no user on the entity, idUsuario stays 0.
		if (usuarioTelefone.getUsuario() != null) {
			idUsuario = usuarioTelefone.getUsuario().getPK();
		}
		operadora = usuarioTelefone.getOperadora();
		telefone = usuarioTelefone.getTelefone();
		idnPadrao = usuarioTelefone.getIdnPadrao();
		observacao = usuarioTelefone.getObservacao();
		// The row came from a stored entity, so it is marked persisted.
		setIdnPersistido(true);
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	@Override
	public UsuarioTelefone toEntity(IPrimaryKey entity) {
		UsuarioTelefone usuarioTelefone = (UsuarioTelefone) entity;
		usuarioTelefone.setPK(getId());
		// A new Usuario holding only the key is always attached, even when idUsuario is 0; the
		// user record is not loaded.
		Usuario usuario = new Usuario();
		usuario.setPK(idUsuario);
		usuarioTelefone.setUsuario(usuario);
		usuarioTelefone.setOperadora(operadora);
		usuarioTelefone.setTelefone(telefone);
		usuarioTelefone.setIdnPadrao(idnPadrao);
		usuarioTelefone.setObservacao(observacao);
		return usuarioTelefone;
	}

	@Override
	public UsuarioTelefone toEntity() {
		return toEntity(new UsuarioTelefone());
	}
}
