/*
 * Entity for an agricultural production type, with a key, an active flag, a description and a
 * code. It is filled either by the factory through the no-argument constructor or by the public
 * constructor. toTipoProducaoAgricola writes the state back to the persistence type.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class TipoProducaoEntity implements IEntity<TipoProducaoEntity> {

    protected long pk;
    protected boolean ativo;
    protected String descricao;
    protected String sglTipoProducaoAgricola;

    /**
     * Sets every field, including the key. It is protected, so outside callers go through the
     * public constructor, which fixes the key at 0.
     */
    protected TipoProducaoEntity(long pk, boolean ativo, String descricao, String sglTipoProducaoAgricola) {
        this.pk = pk;
        this.ativo = ativo;
        this.descricao = descricao;
        this.sglTipoProducaoAgricola = sglTipoProducaoAgricola;
    }

    protected TipoProducaoEntity() {
    } // for EntityFactory

    /**
     * Creates an entity whose key is 0. getId then returns the identity built from 0 until the key
     * is set by other means.
     */
    public TipoProducaoEntity(boolean ativo, String descricao, String sglTipoProducaoAgricola) {
        this(0, ativo, descricao, sglTipoProducaoAgricola);
    }

    @Override
    public Identity<TipoProducaoEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoProducaoAgricola() {
        return sglTipoProducaoAgricola;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void alterarSglTipoProducaoAgricola(String sglTipoProducaoAgricola) {
        this.sglTipoProducaoAgricola = sglTipoProducaoAgricola;
    }

    /**
     * Writes this entity's state onto the given persistence object, key included. Active is stored
     * as byte 1 and inactive as 0, matching the factory's test that reads only 1 as active.
     * Converting with the factory and then back with this method keeps all four values.
     */
    protected void toTipoProducaoAgricola(TipoProducaoAgricola t) {
        t.setPK(this.pk);
        t.setIdnAtivo((byte) (this.ativo ? 1 : 0));
        t.setDescricao(this.descricao);
        t.setSglTipoProducaoAgricola(this.sglTipoProducaoAgricola);
    }
}
