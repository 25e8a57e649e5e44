/*
 * Holds a productivity metric's key, description and display order as plain values. getId builds a
 * new Identity from the key on each call rather than storing one.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model.metrica;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ProdutividadeMetricaEntity implements IEntity<ProdutividadeMetricaEntity> {

    long pk;
    private String descricao;
    private long ordem;

    public ProdutividadeMetricaEntity(long pk, String descricao, long ordem) {
        this.pk = pk;
        this.descricao = descricao;
        this.ordem = ordem;

    }

    @Override
    public Identity<ProdutividadeMetricaEntity> getId() {
        return new Identity<>(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public long getOrdem() {
        return ordem;
    }
}
