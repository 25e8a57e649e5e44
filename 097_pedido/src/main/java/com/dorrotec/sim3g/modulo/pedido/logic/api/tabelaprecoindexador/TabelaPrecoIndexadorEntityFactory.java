/*
 * Maps a persistent price-table–indexer record to the entity, keeping the record's key and the
 * keys of its two relations, each wrapped as an identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoindexador;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TabelaPrecoIndexadorEntityFactory implements IFactory<TabelaPrecoIndexador> {

    @Override
    public TabelaPrecoIndexadorEntity createFrom(TabelaPrecoIndexador tabelaPrecoIndexador) {
        TabelaPrecoIndexadorEntity entity;
        // Null input gives null output, so callers that map query results must handle a null
        // entity.
        if (tabelaPrecoIndexador == null) {
            entity = null;
        } else {
            entity = new TabelaPrecoIndexadorEntity();
            entity.pk = tabelaPrecoIndexador.getPK();
            // A relation missing on the record becomes a null identity, not an identity of some
            // default key.
            Identity<TabelaPrecoEntity> tabelaPreco = null;
            if (tabelaPrecoIndexador.getTabelaPreco() != null) {
                tabelaPreco = Identity.createFrom(tabelaPrecoIndexador.getTabelaPreco().getPK());
            }
            entity.tabelaPreco = tabelaPreco;
            Identity<IndexadorEntity> indexador = null;
            if (tabelaPrecoIndexador.getIndexador() != null) {
                indexador = Identity.createFrom(tabelaPrecoIndexador.getIndexador().getPK());
            }
            entity.indexador = indexador;
        }
        return entity;
    }

    /**
     * Produces a key-only entity from the given identity, leaving both relations null to be set
     * later.
     */
    public TabelaPrecoIndexadorEntity create(Identity<TabelaPrecoIndexadorEntity> id) {
        return new TabelaPrecoIndexadorEntity(id.longValue(), null, null);
    }
}
