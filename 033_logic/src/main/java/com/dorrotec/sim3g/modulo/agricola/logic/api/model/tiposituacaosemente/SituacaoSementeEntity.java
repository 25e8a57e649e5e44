/*
 * Mutable entity for a seed situation type, holding a key, an active flag, a description and a
 * code. It is filled by its setters or directly by the factory in the same package. Its identity
 * is derived from the key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposituacaosemente;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class SituacaoSementeEntity implements IEntity<SituacaoSementeEntity> {

    protected long pk;
    protected boolean ativo;
    protected String descricao, sglTipoSituacaoSemente;

    /**
     * Builds a new Identity from the current pk on each call, so a later setPk changes it. The key
     * stays 0 until set.
     */
    @Override
    public Identity<SituacaoSementeEntity> getId() {
        return Identity.createFrom(pk);
    }

    /**
     * The active flag is read through getAtivo, not an is-prefixed getter.
     */
    public boolean getAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoSituacaoSemente() {
        return sglTipoSituacaoSemente;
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

    public void setSglTipoSituacaoSemente(String sglTipoSituacaoSemente) {
        this.sglTipoSituacaoSemente = sglTipoSituacaoSemente;
    }
}
