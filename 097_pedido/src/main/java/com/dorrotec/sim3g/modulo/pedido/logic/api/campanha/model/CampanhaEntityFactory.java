package com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.model;

import com.dorrotec.sim3g.entity.api.model.Campanha;

/**
 * Cria entidades a partir de entidades de transferencia do modelo.
 * 
 */
public class CampanhaEntityFactory {

    public CampanhaEntityFactory() {

    }

    public CampanhaEntity createFrom(Campanha campanha) {
        // A null Campanha maps to null, and no entity is built for it.
        return campanha == null ? null : new CampanhaEntity(campanha.getPK(), campanha.getCodigo(), campanha.getDescricao());
    }

}
