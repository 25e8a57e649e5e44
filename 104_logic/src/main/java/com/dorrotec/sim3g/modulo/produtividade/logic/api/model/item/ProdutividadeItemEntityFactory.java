/*
 * Converts a stored productivity item record into a ProdutividadeItemEntity. It copies the key,
 * value and period code, and replaces each linked record with an identity built from that record's
 * key.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model.item;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.ProdutividadeEntity;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.metrica.ProdutividadeMetricaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;

public class ProdutividadeItemEntityFactory implements IFactory<ProdutividadeItem> {

    @Override
    public ProdutividadeItemEntity createFrom(ProdutividadeItem pi) {
        ProdutividadeItemEntity entity = null;
        // A null record yields a null entity rather than an exception.
        if (pi == null) {
            entity = null;
        } else {
            // Each link is checked on its own: a missing productivity, metric, user, partner or
            // local leaves only that identity null, and the others are still filled.
            Identity<ProdutividadeEntity> idProdutividade = null;
            if (pi.getProdutividade() != null) {
                idProdutividade = Identity.createFrom(pi.getProdutividade().getPK());
            }
            Identity<ProdutividadeMetricaEntity> idProdutividadeMetrica = null;
            if (pi.getProdutividadeMetrica() != null) {
                idProdutividadeMetrica = Identity.createFrom(pi.getProdutividadeMetrica().getPK());
            }
            Identity<UsuarioEntity> idUsuario = null;
            if (pi.getUsuario() != null) {
                idUsuario = Identity.createFrom(pi.getUsuario().getPK());
            }
            Identity<ClienteEntity> idParceiro = null;
            if (pi.getParceiro() != null) {
                idParceiro = Identity.createFrom(pi.getParceiro().getPK());
            }
            Identity<LocalAggregate> idLocal = null;
            if (pi.getLocal() != null) {
                idLocal = Identity.createFrom(pi.getLocal().getPK());
            }
            // Argument order must match the constructor: productivity, metric, user, partner, then
            // local.
            entity = new ProdutividadeItemEntity(pi.getPK(), pi.getValor(), pi.getSglPeriodo(), idProdutividade,
                idProdutividadeMetrica, idUsuario, idParceiro, idLocal);
        }
        return entity;
    }


}
