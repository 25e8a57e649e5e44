/*
 * Holds one phone record tied to a local and a cliente, with both links kept only as Identity
 * values rather than full objects. The primary key is set once in the constructor and has no
 * setter, and getId wraps it in a new Identity on each call. The remaining fields can be changed
 * through plain setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtelefone.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class LocalTelefoneEntity implements IEntity<LocalTelefoneEntity> {
	
	
	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them without the accessors.
	 */
	long pk;
	String telefone;
	String observacao;
	/**
	 * Stored exactly as passed to the constructor; this class puts no range or meaning on the
	 * byte.
	 */
	byte padrao;
	String operadora;
	/**
	 * May be null: LocalTelefoneEntityFactory passes null when the source record has no local.
	 */
	Identity<LocalAggregate> local;
	Identity<ClienteEntity> cliente;
	
	public LocalTelefoneEntity(long pk, String telefone, String observacao,
			byte padrao, String operadora, Identity<LocalAggregate> local,
			Identity<ClienteEntity> cliente) {
		super();
		this.pk = pk;
		this.telefone = telefone;
		this.observacao = observacao;
		this.padrao = padrao;
		this.operadora = operadora;
		this.local = local;
		this.cliente = cliente;
	}
	
	@Override
	public Identity<LocalTelefoneEntity> getId() {
		return new Identity<LocalTelefoneEntity>(pk);
	}
	public String getTelefone() {
		return telefone;
	}
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public byte getPadrao() {
		return padrao;
	}
	public void setPadrao(byte padrao) {
		this.padrao = padrao;
	}
	public String getOperadora() {
		return operadora;
	}
	public void setOperadora(String operadora) {
		this.operadora = operadora;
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
