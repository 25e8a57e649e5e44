/*
 * Holds one e-mail address of a partner as a domain entity, with its note and a byte flag marking
 * the default address. It refers to the owning local and client only by Identity. Instances are
 * built by LocalEmailEntityFactory and read through LocalEmailEntityRepository.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class LocalEmailEntity implements IEntity<LocalEmailEntity> {
    long pk;
    String email;
    String observacao;
    /**
     * Kept as the raw byte from the persisted idnPadrao column rather than a boolean.
     */
    byte padrao;
    /**
     * May be null when the persisted e-mail has no local.
     */
    Identity<LocalAggregate> local;
    /**
     * Identity of the partner that owns the address, typed as a client entity.
     */
    Identity<ClienteEntity> cliente;

    public LocalEmailEntity(long pk, String email, String observacao, byte padrao, Identity<LocalAggregate> local, Identity<ClienteEntity> cliente) {
        this.pk = pk;
        this.email = email;
        this.observacao = observacao;
        this.padrao = padrao;
        this.local = local;
        this.cliente = cliente;
    }

    @Override
    public Identity<LocalEmailEntity> getId() {
        return new Identity<LocalEmailEntity>(pk);

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Despite the "is" prefix, it returns the raw byte flag, not a boolean, so callers must
     * compare it to a number themselves.
     */
    public byte isPadrao() {
        return padrao;
    }

    public void setPadrao(byte padrao) {
        this.padrao = padrao;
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
