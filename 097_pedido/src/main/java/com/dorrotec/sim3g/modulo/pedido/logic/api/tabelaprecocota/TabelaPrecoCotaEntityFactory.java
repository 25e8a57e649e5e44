/*
 * Converts a persistent price-table–quota record into the lighter entity, copying its key and
 * reducing each related record to an identity of that record's key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocota;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TabelaPrecoCotaEntityFactory implements IFactory<TabelaPrecoCota> {

    @Override
    public TabelaPrecoCotaEntity createFrom(TabelaPrecoCota tabelaPrecoCota) {
        TabelaPrecoCotaEntity entity;
        // A null record yields a null entity, not an empty one.
        if (tabelaPrecoCota == null) {
            entity = null;
        } else {
            entity = new TabelaPrecoCotaEntity();
            entity.pk = tabelaPrecoCota.getPK();
            // Each relation stays null when the record lacks it, so callers must tell null apart
            // from a set identity.
            Identity<TabelaPrecoEntity> tabelaPreco = null;
            if (tabelaPrecoCota.getTabelaPreco() != null) {
                tabelaPreco = Identity.createFrom(tabelaPrecoCota.getTabelaPreco().getPK());
            }
            entity.tabelaPreco = tabelaPreco;
            Identity<CotaEntity> cota = null;
            if (tabelaPrecoCota.getCota() != null) {
                cota = Identity.createFrom(tabelaPrecoCota.getCota().getPK());
            }
            entity.cota = cota;
        }
        return entity;
    }

    /**
     * Builds an entity that carries only the key from the given identity, with both relations
     * null.
     */
    public TabelaPrecoCotaEntity create(Identity<TabelaPrecoCotaEntity> id) {
        return new TabelaPrecoCotaEntity(id.longValue(), null, null);
    }
}
