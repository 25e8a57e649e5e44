/*
 * Links a client to a local by holding the ids of both plus the key of the link record;
 * ClienteLocalEntityRepository fills these package-private fields directly when loading and reads
 * them when saving.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class ClienteLocalEntity implements IEntity<ClienteLocalEntity> {

	Identity<ClienteEntity> cliente;
	Identity<LocalAggregate> local;
	/**
	 * Chave primária do registro ParceiroLocal correspondente; 0 indica um vínculo ainda não persistido.
	 */
	long pk;

	@Override
	public Identity<ClienteLocalEntity> getId() {
		// Wraps pk in a new Identity on each call, so an unsaved link yields an id of 0.
		return new Identity<ClienteLocalEntity>(pk);
	}

	public final Identity<LocalAggregate> getLocal() {
		return local;
	}

	public final Identity<ClienteEntity> getCliente() {
		return cliente;
	}

}
