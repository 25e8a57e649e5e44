/*
 * Read-only view of a chart type, with id, description and active flag. The fields are
 * package-private so that TipoGraficoEntityFactory can fill them, and getId wraps the long key.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoGraficoEntity implements IEntity<TipoGraficoEntity> {

    long pk;
    String descricao;
    boolean ativo;

    @Override
    public Identity<TipoGraficoEntity> getId() {
        return Identity.<TipoGraficoEntity>createFrom(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public boolean isAtivo() {
        return ativo;
    }

}
