/*
 * Pairs a place identity with a client identity under a numeric key, chave. MixAggregateFactory
 * fills all three from a MixLocal row, and the setters let callers change any of them later.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class MixLocalVO {
	private long chave;
	private Identity<LocalAggregate> local;
	private Identity<ClienteEntity> cliente;
	
	/**
	 * chave keeps its default of 0 with this constructor until setChave is called.
	 */
	public MixLocalVO(Identity<LocalAggregate> local, Identity<ClienteEntity> cliente) {
		this.local = local;
		this.cliente = cliente;
	}
	public MixLocalVO(long chave, Identity<LocalAggregate> local, Identity<ClienteEntity> cliente) {
		this.chave = chave;
		this.local = local;
		this.cliente = cliente;
	}	
	public long getChave() {
		return chave;
	}
	public void setChave(long chave) {
		this.chave = chave;
	}
	public Identity<LocalAggregate> getLocal() {
		return local;
	}
	public void setLocal(Identity<LocalAggregate> local) {
		this.local = local;
	}
	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}
	public void setCliente(Identity<ClienteEntity> cliente) {
		this.cliente = cliente;
	}
}
