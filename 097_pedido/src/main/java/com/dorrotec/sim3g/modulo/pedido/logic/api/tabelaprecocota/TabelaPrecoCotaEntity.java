/*
 * Holds one link between a price table and a quota as a numeric key plus two identities. The
 * factory fills it from the persistent record and the repository writes it back. The fields are
 * package-private so those classes can set them directly.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocota;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TabelaPrecoCotaEntity implements IEntity<TabelaPrecoCotaEntity> {

    long pk;
    Identity<TabelaPrecoEntity> tabelaPreco;
    Identity<CotaEntity> cota;

    public TabelaPrecoCotaEntity() {
    }

    public TabelaPrecoCotaEntity(long pk, Identity<TabelaPrecoEntity> tabelaPreco, Identity<CotaEntity> cota) {
        this.pk = pk;
        this.tabelaPreco = tabelaPreco;
        this.cota = cota;
    }

    /**
     * Wraps the raw key in a fresh identity on each call instead of storing one, so it reflects
     * the current pk, including the one add assigns.
     */
    public Identity<TabelaPrecoCotaEntity> getId() {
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

    public Identity<CotaEntity> getCota() {
        return cota;
    }

    public void setCota(Identity<CotaEntity> cota) {
        this.cota = cota;
    }
}
