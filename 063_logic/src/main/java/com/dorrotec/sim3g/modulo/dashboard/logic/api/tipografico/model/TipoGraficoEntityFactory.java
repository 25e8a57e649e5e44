/*
 * Converts a persisted TipoGrafico into a TipoGraficoEntity by copying its key and description and
 * turning the numeric active flag into a boolean.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;

public class TipoGraficoEntityFactory implements IFactory<TipoGrafico> {
    @Override
    public TipoGraficoEntity createFrom(TipoGrafico tipoGrafico) {
        TipoGraficoEntity entity = new TipoGraficoEntity();

        entity.pk = tipoGrafico.getPK();
        entity.descricao = tipoGrafico.getDescricao();
        // Only a flag equal to exactly 1 means active; 0, or any other value such as 2, gives
        // false.
        entity.ativo = tipoGrafico.getIdnAtivo() == 1;

        return entity;
    }
}
