/*
 * Mutable entity for a planting type, holding an active flag, a code and a description. Its
 * identity is derived from the numeric key. The factory in the same package fills the protected
 * fields directly, and other callers use the setters.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoplantio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoPlantioEntity implements IEntity<TipoPlantioEntity> {

    protected long pk;
    protected boolean ativo;
    protected String codigo;
    protected String descricao;

    /**
     * Builds a new Identity from pk on every call, so the identity follows any later setPk. The
     * key is 0 until it is set.
     */
    @Override
    public Identity<TipoPlantioEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
