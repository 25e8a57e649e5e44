/*
 * Holds one TipoClasseSemente row as plain fields. ClasseSementeEntityFactory fills it through the
 * setters, and other code reads it through the getters and getId.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoclassesemente;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Tabela {@link com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente}
 */
public class ClasseSementeEntity implements IEntity<ClasseSementeEntity> {
    /**
     * Chave primária
     */
    protected long pk;
    /**
     * descrição
     */
    protected String descricao;
    /**
     * ativo
     */
    protected boolean ativo;
    /**
     * Sigla tipo classe semente
     */
    protected String sglTipoClasseSemente;

    /**
     * The identity is derived from pk on each call, so it follows the latest setPk. There is no
     * getPk, so this is the only way to read pk.
     */
    @Override
    public Identity<ClasseSementeEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoClasseSemente() {
        return sglTipoClasseSemente;
    }

    /**
     * ativo is a boolean here; the factory turns the row's numeric flag into it.
     */
    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setSglTipoClasseSemente(String sglTipoClasseSemente) {
        this.sglTipoClasseSemente = sglTipoClasseSemente;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }
}
