/*
 * E-mail row of a user's grid, moved between the UsuarioEmail entity and the grid. The owning user
 * is held only as its key: the constructor reads it from the entity, and toEntity rebuilds it as a
 * Usuario that has just that key.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to.email;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Linha do grid de e-mails de um usuário.
 */
public class UsuarioEmailTO extends ASlickGridKey {

	private long idUsuario;
	private String email;
	private byte idnPadrao;
	private String observacao;

	public UsuarioEmailTO() {
		super();
	}

	public UsuarioEmailTO(IPrimaryKey ipk) {
		super();
		UsuarioEmail usuarioEmail = (UsuarioEmail) ipk;
		setId(usuarioEmail.getPK());
		// With no user on the entity, idUsuario stays 0.
		if (usuarioEmail.getUsuario() != null) {
			idUsuario = usuarioEmail.getUsuario().getPK();
		}
		email = usuarioEmail.getEmail();
		idnPadrao = usuarioEmail.getIdnPadrao();
		observacao = usuarioEmail.getObservacao();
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
	public UsuarioEmail toEntity(IPrimaryKey entity) {
		UsuarioEmail usuarioEmail = (UsuarioEmail) entity;
		usuarioEmail.setPK(getId());
		// A new Usuario holding only the key is always attached, even when idUsuario is 0; the
		// user record is not loaded.
		Usuario usuario = new Usuario();
		usuario.setPK(idUsuario);
		usuarioEmail.setUsuario(usuario);
		usuarioEmail.setEmail(email);
		usuarioEmail.setIdnPadrao(idnPadrao);
		usuarioEmail.setObservacao(observacao);
		return usuarioEmail;
	}

	@Override
	public UsuarioEmail toEntity() {
		return toEntity(new UsuarioEmail());
	}
}
