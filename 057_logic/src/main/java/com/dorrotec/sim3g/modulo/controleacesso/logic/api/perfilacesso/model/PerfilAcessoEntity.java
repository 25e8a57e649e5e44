/*
 * Holds an access profile's key, description and two flags as plain Java values, and copies them
 * back onto a PerfilAcesso persistence object, writing each flag as byte 1 for true and 0 for
 * false.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class PerfilAcessoEntity implements IEntity<PerfilAcessoEntity> {

    /**
     * Package-private rather than private because the repository in this package assigns the
     * stored key here after a save.
     */
    long pk;

    private String descricao;
    private boolean idnAtivo;
    private boolean idnAdministrador;

    public PerfilAcessoEntity(long pk, String descricao, boolean idnAtivo, boolean idnAdministrador) {
        super();
        this.pk = pk;
        this.descricao = descricao;
        this.idnAtivo = idnAtivo;
        this.idnAdministrador = idnAdministrador;
    }

    @Override
    public Identity<PerfilAcessoEntity> getId() {
        // A new Identity is built on each call from the current pk, so it reflects any later
        // reassignment of pk.
        return new Identity<PerfilAcessoEntity>(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public boolean isIdnAtivo() {
        return idnAtivo;
    }

    public boolean isIdnAdministrador() {
        return idnAdministrador;
    }

    public void toPerfilAcesso(PerfilAcesso perfilAcesso) {
        // A null description leaves the target's existing description untouched, while both flags
        // are always written.
        if (getDescricao() != null) {
            perfilAcesso.setDescricao(getDescricao());
        }
        if (isIdnAdministrador()) {
            perfilAcesso.setIdnAdministrador((byte) 1);
        } else {
            perfilAcesso.setIdnAdministrador((byte) 0);
        }
        if (isIdnAtivo()) {
            perfilAcesso.setIdnAtivo((byte) 1);
        }
        else {
            perfilAcesso.setIdnAtivo((byte) 0);
        }
    }
}
