/*
 * Read model of an indexador that holds its key, descricao and abreviatura. The constructor is
 * package-private, so instances are built by IndexadorEntityFactory from persisted Indexador rows.
 * getId wraps the key in a new Identity on every call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class IndexadorEntity implements IEntity<IndexadorEntity> {

    long pk;
    String descricao;
    String abreviatura;

    IndexadorEntity(long pk, String descricao, String abreviatura) {
        this.pk = pk;
        this.descricao = descricao;
        this.abreviatura = abreviatura;
    }

    public Identity<IndexadorEntity> getId() {
        return new Identity<IndexadorEntity>(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public String getAbreviatura() {
        return abreviatura;
    }
}
