/*
 * Represents one local on a route: the local, the route, the partner served there and an ordem
 * number. All of these except pk and ordem are held as Identity references. Its constructors are
 * protected, so instances come from subclasses or same-package code. toRotaLocalEntity fills an
 * instance from a RotaLocalTO.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;

public class RotaLocalEntity
        implements IEntity<RotaLocalEntity> {

    protected long pk;

    protected Identity<LocalAggregate> local;

    protected Identity<RotaEntity> rota;

    protected Identity<ClienteEntity> parceiro;

    protected long ordem;

    protected RotaLocalEntity() {
    }

    protected RotaLocalEntity(long pk, Identity<LocalAggregate> local,
                              Identity<RotaEntity> rota, Identity<ClienteEntity> parceiro, long ordem) {
        super();
        this.pk = pk;
        this.local = local;
        this.rota = rota;
        this.parceiro = parceiro;
        this.ordem = ordem;
    }

    @Override
    public Identity<RotaLocalEntity> getId() {
        return new Identity<RotaLocalEntity>(this.pk);
    }

    public long getPk() {
        return this.pk;
    }

    public Identity<LocalAggregate> getLocal() {
        return this.local;
    }

    public Identity<RotaEntity> getRota() {
        return this.rota;
    }

    public long getOrdem() {
        return this.ordem;
    }

    public Identity<ClienteEntity> getParceiro() {
        return this.parceiro;
    }

    /**
     * Copies local, ordem, partner and route from the TO but leaves pk unchanged, so an entity
     * keeps the key it already had.
     */
    public void toRotaLocalEntity(RotaLocalTO to) {
        this.local = Identity.createFrom(to.getIdLocal());
        this.ordem = to.getOrdem();
        this.parceiro = Identity.createFrom(to.getIdParceiro());
        this.rota = Identity.createFrom(to.getIdRota());
    }
}
