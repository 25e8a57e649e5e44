/*
 * Immutable-by-use value that pairs a numeric key with a description; getId wraps the key in an
 * Identity and toString returns the description for display.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoLimiteCreditoEntity implements IEntity<TipoLimiteCreditoEntity> {

    long pk;
    String descricao;    


    /**
     * Package-private, so instances come from this package, as the repository builds them from DAO
     * records.
     */
    TipoLimiteCreditoEntity(final long pk, final String descricao)
    {
        this.pk = pk;
        this.descricao = descricao;

    }

    public Identity<TipoLimiteCreditoEntity> getId() {
        return new Identity<TipoLimiteCreditoEntity>(pk);
    }

    public String toString() {
        return descricao;
    }


    public String getDescricao() {
        return descricao;
    }
}
