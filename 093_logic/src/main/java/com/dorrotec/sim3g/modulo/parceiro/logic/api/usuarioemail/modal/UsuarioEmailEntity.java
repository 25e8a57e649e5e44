/*
 * Holds a user e-mail record with its key, address, note and a byte flag for the default address,
 * and getId wraps the key in an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioemail.modal;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class UsuarioEmailEntity implements IEntity<UsuarioEmailEntity> {

    long pk;

    String email;

    String observacao;

    /**
     * Kept as the raw byte from the persistent model; isPadrao returns it unchanged, so callers
     * compare the value themselves.
     */
    byte padrao;

    public UsuarioEmailEntity(final long pk, final String email, final String observacao, final byte padrao) {
        this.pk = pk;
        this.email = email;
        this.observacao = observacao;
        this.padrao = padrao;
    }

    @Override
    public Identity<UsuarioEmailEntity> getId() {
        // A new Identity is built on every call from the key, which has no setter.
        return new Identity<UsuarioEmailEntity>(this.pk);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(final String observacao) {
        this.observacao = observacao;
    }

    public byte isPadrao() {
        return padrao;
    }

    public void setPadrao(final byte padrao) {
        this.padrao = padrao;
    }
}
