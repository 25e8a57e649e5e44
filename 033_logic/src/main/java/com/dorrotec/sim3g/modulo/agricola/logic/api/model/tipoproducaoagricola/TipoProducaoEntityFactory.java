/*
 * Turns a persisted TipoProducaoAgricola into a TipoProducaoEntity. It uses the protected
 * constructor and sets the fields directly, which works only because both classes share a package.
 * Only an idnAtivo of exactly 1 counts as active.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class TipoProducaoEntityFactory implements IFactory<TipoProducaoAgricola> {

    @Override
    public TipoProducaoEntity createFrom(TipoProducaoAgricola iPrimaryKey) {
        TipoProducaoEntity entity = new TipoProducaoEntity();
        entity.pk = iPrimaryKey.getPK();
        entity.ativo = iPrimaryKey.getIdnAtivo() == 1;
        entity.descricao = iPrimaryKey.getDescricao();
        entity.sglTipoProducaoAgricola = iPrimaryKey.getSglTipoProducaoAgricola();
        return entity;
    }
}
