/*
 * Holds one link between a price table and an indexer as a numeric key plus two identities. The
 * factory fills the package-private fields directly from the persistent record.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoindexador;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TabelaPrecoIndexadorEntity implements IEntity<TabelaPrecoIndexadorEntity> {

    /**
     * Stays zero until a saved record's key is copied in; getId derives its identity from this
     * value.
     */
    long pk;

    Identity<TabelaPrecoEntity> tabelaPreco;
    Identity<IndexadorEntity> indexador;

    public TabelaPrecoIndexadorEntity() {
    }

    public TabelaPrecoIndexadorEntity(long pk, Identity<TabelaPrecoEntity> tabelaPreco,
                                      Identity<IndexadorEntity> indexador) {
        this.pk = pk;
        this.tabelaPreco = tabelaPreco;
        this.indexador = indexador;
    }

    /**
     * Creates a new identity from pk on each call, so it follows any later setPk.
     */
    public Identity<TabelaPrecoIndexadorEntity> getId() {
        return Identity.createFrom(pk);
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public Identity<TabelaPrecoEntity> getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(Identity<TabelaPrecoEntity> tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public Identity<IndexadorEntity> getIndexador() {
        return indexador;
    }

    public void setIndexador(Identity<IndexadorEntity> indexador) {
        this.indexador = indexador;
    }
}
