/*
 * Turns a persisted LocalEmail into a LocalEmailEntity, keeping only primary keys of the related
 * local and partner.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class LocalEmailEntityFactory implements IFactory<LocalEmail> {

    @Override
    public LocalEmailEntity createFrom(LocalEmail localEmail) {
        // A null source yields null, so missing rows pass through as null.
        if (localEmail == null) {
            return null;
        } else {
            Identity<LocalAggregate> local = null;
            // The local is optional, and a missing one leaves the identity null.
            if (localEmail.getLocal() != null) {
                local = Identity.createFrom(localEmail.getLocal().getPK());
            }
            // The partner has no null check, so the source must have a partner.
            Identity<ClienteEntity> cliente = Identity.createFrom(localEmail.getParceiro().getPK());

            LocalEmailEntity entity = new LocalEmailEntity(
                    localEmail.getPK(),
                    localEmail.getEmail(),
                    localEmail.getObservacao(),
                    localEmail.getIdnPadrao(),
                    local,
                    cliente
            );

            return entity;
        }
    }
}
