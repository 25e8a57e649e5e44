/*
 * Converts a stored ProdutividadeMetrica into a ProdutividadeMetricaEntity by copying its key,
 * description and order. A null input returns null rather than throwing.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model.metrica;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;

public class ProdutividadeMetricaEntityFactory implements IFactory<ProdutividadeMetrica> {
    @Override
    public ProdutividadeMetricaEntity createFrom(ProdutividadeMetrica pm) {
        return pm == null ? null : new ProdutividadeMetricaEntity(pm.getPK(), pm.getDescricao(), pm.getOrdem());
    }
}
