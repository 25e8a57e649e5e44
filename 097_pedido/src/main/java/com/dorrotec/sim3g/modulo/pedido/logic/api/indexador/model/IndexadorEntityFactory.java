/*
 * Builds an IndexadorEntity from a persisted Indexador by copying its key, descricao and
 * abreviatura. A null input gives null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Indexador;

public class IndexadorEntityFactory implements IFactory<Indexador> {

    //─────────────────────────────────────────────
    //createFrom
    //─────────────────────────────────────────────
    @Override
    public IndexadorEntity createFrom(Indexador indexador) {
        // The return type is narrowed to IndexadorEntity, so callers such as the repository need
        // no cast.
        return (indexador == null) ? null : new IndexadorEntity(indexador.getPK(), indexador.getDescricao(), indexador.getAbreviatura());
    }

}
