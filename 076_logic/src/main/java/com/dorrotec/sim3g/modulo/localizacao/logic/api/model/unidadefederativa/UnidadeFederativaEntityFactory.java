/*
 * Maps a persistence-layer UnidadeFederativa into the entity, copying its scalar columns and
 * turning the country object into an Identity. A null input yields null instead of throwing, so a
 * null lookup result passes through unchanged.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;

public class UnidadeFederativaEntityFactory {

    public UnidadeFederativaEntity create(UnidadeFederativa uf) {
        UnidadeFederativaEntity entity = null;
        if(uf != null) {
            Identity<PaisEntity> pais = Identity.createFrom(uf.getPais());
            entity = new UnidadeFederativaEntity(
                    uf.getIdUnidadeFederativa(),
                    uf.getCodigo(),
                    uf.getDescricao(),
                    uf.getSigla(),
                    pais
            );
        }
        return entity;
    }
}
