/*
 * Holds a stock type's id, description and code, which are set by the constructor and read through
 * getters; getId wraps pk in a new Identity on each call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoEstoqueEntity implements IEntity<TipoEstoqueEntity> {

    long pk;
    String descricao;
    String sgl;

    public TipoEstoqueEntity(long pk, String descricao, String sgl) {
        this.pk = pk;
        this.descricao = descricao;
        this.sgl = sgl;
    }

    @Override
    public Identity<TipoEstoqueEntity> getId() {
        return new Identity<TipoEstoqueEntity>(pk);
    }

    /**
     * Uses descricao as the display text; a null descricao makes toString return null.
     */
    @Override
    public String toString() {
        return descricao;
    }

    public long getPk() {
        return pk;
    }

    public String getDescricao() {
        return descricao;
    }
    
    public String getSgl() {
		return sgl;
	}
}
