/*
 * Holds a requester's primary key with its user and client entities; the constructor sets the
 * fields and callers outside the package read them only through the getters.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.solicitante;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class SolicitanteEntity implements IEntity<SolicitanteEntity> {
	long pk;
	UsuarioEntity usuario;
	ClienteEntity cliente;
	
	/**
	 * Package-private, so instances come from SolicitanteEntityFactory or other classes in this
	 * package.
	 */
	SolicitanteEntity(long pk, UsuarioEntity usuario, ClienteEntity cliente) {
		this.pk = pk;
		this.usuario = usuario;
		this.cliente = cliente;
	}
	@Override
	public Identity<SolicitanteEntity> getId() { 
		// A new Identity is built from pk on each call, so identity depends on the primary key
		// alone.
		return new Identity<SolicitanteEntity>(pk);
	}
	public long getPk() {
		return pk;
	}
	public UsuarioEntity getUsuario() {
		return usuario;
	}
	public ClienteEntity getCliente() {
		return cliente;
	}

	
	
}
