/*
 * Holds one productivity item: its key, value, period code and the identities of its productivity,
 * metric, user, partner and local. Instances are filled by the item entity factory, which leaves
 * an identity null when the record has no matching link. The getters return these fields
 * unchanged.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model.item;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.ProdutividadeEntity;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.metrica.ProdutividadeMetricaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;

public class ProdutividadeItemEntity implements IEntity<ProdutividadeItemEntity> {

    /**
     * Package-visible key; getId wraps it in a new Identity on each call.
     */
    long pk;

    /**
     * Value kept as text, exactly as read from the record.
     */
    private String valor;
    /**
     * Period code; the facade filters items by the EProdutividade codes for day, week, month and
     * year.
     */
    private String sglPeriodo;
    private Identity<ProdutividadeEntity> idProdutividade;
    private Identity<ProdutividadeMetricaEntity> idProdutividadeMetrica;
    private Identity<UsuarioEntity> idUsuario;
    /**
     * Partner identity, typed as a client entity.
     */
    private Identity<ClienteEntity> idParceiro;
    /**
     * Local identity, null when the stored item has no local.
     */
    private Identity<LocalAggregate> idLocal;

    public ProdutividadeItemEntity(long pk, String valor, String sglPeriodo, Identity<ProdutividadeEntity> idProdutividade,
        Identity<ProdutividadeMetricaEntity> idProdutividadeMetrica, Identity<UsuarioEntity> idUsuario,
        Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal) {
        this.pk = pk;
        this.valor = valor;
        this.sglPeriodo = sglPeriodo;
        this.idProdutividade = idProdutividade;
        this.idProdutividadeMetrica = idProdutividadeMetrica;
        this.idUsuario = idUsuario;
        this.idParceiro = idParceiro;
        this.idLocal = idLocal;
    }

    @Override
    public Identity<ProdutividadeItemEntity> getId() {
        return new Identity<ProdutividadeItemEntity>(this.pk);
    }

    public String getValor() {
        return this.valor;
    }

    public String getSglPeriodo() {
        return this.sglPeriodo;
    }

    public Identity<ProdutividadeEntity> getIdProdutividade() {
        return this.idProdutividade;
    }

    public Identity<ProdutividadeMetricaEntity> getIdProdutividadeMetrica() {
        return this.idProdutividadeMetrica;
    }

    public Identity<UsuarioEntity> getIdUsuario() {
        return this.idUsuario;
    }

    public Identity<ClienteEntity> getIdParceiro() {
        return this.idParceiro;
    }

    public Identity<LocalAggregate> getIdLocal() {
        return this.idLocal;
    }

}
