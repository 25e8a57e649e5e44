/*
 * Builds queries over GrupoParceiro that can be limited to active groups or to groups linked to
 * one partner. Restrictions go into the inherited group and are combined by the AND or OR type
 * passed to the constructor or chosen through and() and or().
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

public class GrupoParceiroQueryBuilder
        extends QueryBuilder<GrupoParceiroQueryBuilder> {

    public GrupoParceiroQueryBuilder() {
        this(IRestriction.AND);
    }

    public GrupoParceiroQueryBuilder(int type) {
        // GrupoParceiro is the queried entity, and type sets how the restrictions added here are
        // combined.
        super(GrupoParceiro.class, type);
    }

    @Override
    public GrupoParceiroQueryBuilder somenteAtivos() {
        // idnAtivo is compared as a byte, with 1 marking an active group.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * Uses AND, the same as the no-argument constructor.
     */
    public static GrupoParceiroQueryBuilder and() {
        return new GrupoParceiroQueryBuilder(IRestriction.AND);
    }

    /**
     * Uses OR; restrictions added to this builder are combined under it.
     */
    public static GrupoParceiroQueryBuilder or() {
        return new GrupoParceiroQueryBuilder(IRestriction.OR);
    }

    public GrupoParceiroQueryBuilder cliente(Identity<ClienteEntity> idCliente) {

        QueryObject subQuery = new QueryObject(ParceiroGrupoParceiro.class);
        // For a saved partner, for example id 42, groups are kept when idGrupoParceiro is IN the
        // grupoParceiro projection of the ParceiroGrupoParceiro rows whose parceiro.idParceiro is
        // 42.
        if (idCliente != null && !idCliente.isNew()) {
            subQuery.getGroup().add(
                    new Restriction(IRestriction.EQ,
                            "parceiro.idParceiro",
                            idCliente.longValue()));

            subQuery.addProjection("grupoParceiro");

            group.add(new Restriction(IRestriction.IN, "idGrupoParceiro", subQuery));
        } else {
            subQuery.getGroup().add(
                    new Restriction(IRestriction.IS_NULL, "parceiro", null));
        }

        return this;
    }
}
