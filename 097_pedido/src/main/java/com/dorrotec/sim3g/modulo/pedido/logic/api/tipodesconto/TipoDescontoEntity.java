/*
 * Minimal entity whose identity comes from the package-visible pk field; getId wraps pk in a new
 * Identity on every call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipodesconto;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoDescontoEntity implements IEntity<TipoDescontoEntity> {

    long pk;

    @Override
    public Identity<TipoDescontoEntity> getId() {
        return new Identity<TipoDescontoEntity>(pk);
    }
}
