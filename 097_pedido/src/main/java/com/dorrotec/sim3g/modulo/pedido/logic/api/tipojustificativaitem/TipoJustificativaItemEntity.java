/*
 * Minimal entity whose identity is built from the package-visible pk field, wrapped in a new
 * Identity on every getId call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipojustificativaitem;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoJustificativaItemEntity implements IEntity<TipoJustificativaItemEntity> {

    long pk;

    @Override
    public Identity<TipoJustificativaItemEntity> getId() {
        return new Identity<TipoJustificativaItemEntity>(pk);
    }
}
