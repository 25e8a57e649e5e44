/*
 * Holds a product's primary key and description. getId wraps the key in a new Identity on each
 * call, and toString returns the description. Only classes in this package can call the
 * constructor.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.produto.logic;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ProdutoEntity implements IEntity<ProdutoEntity> {
    
    ProdutoEntity(long pk, String descricao) {
        this.pk = pk;
        this.descricao = descricao;
    }

    long pk;
    String descricao;

    @Override
    public Identity<ProdutoEntity> getId() {
        return new Identity(pk);
    }
    
    @Override
    public String toString() {
        return descricao;
    }

    public String getDescricao() {
        return descricao;
    }
}
