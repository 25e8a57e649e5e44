/*
 * Builds restrictions for querying ProdutividadeItem records by user, period, partner, location,
 * flags on the owning productivity, a set of productivities, or the owning productivity's parent.
 * Each method adds to the inherited group and returns the builder, so the restrictions combine
 * under the group type chosen with and() or or(). Some filters skip null or unusable input, while
 * others pass it through unchecked.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.query.item;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.ProdutividadeEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;

import java.util.Set;

public class ProdutividadeItemQueryBuilder extends QueryBuilder<ProdutividadeItemQueryBuilder> {

    public ProdutividadeItemQueryBuilder() {
        super(ProdutividadeItem.class);
    }

    public ProdutividadeItemQueryBuilder(int typeGroup) {
        super(ProdutividadeItem.class, typeGroup);
    }

    public static ProdutividadeItemQueryBuilder and() {
        return new ProdutividadeItemQueryBuilder(IRestriction.AND);
    }

    public static ProdutividadeItemQueryBuilder or() {
        return new ProdutividadeItemQueryBuilder(IRestriction.OR);
    }

    /**
     * An id rejected by ModelUtil.isNotEmptyAndNotNew adds nothing, which leaves items of every
     * user in the result.
     */
    public ProdutividadeItemQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {
        if (ModelUtil.isNotEmptyAndNotNew(idUsuario)) {
            group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
        }
        return this;
    }

    /**
     * Filtra os itens de produtividade das produtividades que tem parâmetro
     * idProdutividade como produtividade superior.
     * 
     * @param idProdutividade - produtividade superior
     * @return - ProdutividadeItemQueryBuilder
     */
    public ProdutividadeItemQueryBuilder produtividadeSuperior(Identity<ProdutividadeEntity> idProdutividade) {

        // The subquery picks out Produtividade records with the given parent and projects their
        // productivity. The outer IN restriction then keeps items whose productivity id falls in
        // that set. Without a usable id, the subquery matches records with no parent instead, so
        // items of top-level productivities are chosen rather than the filter being dropped.
        QueryObject subQuery = new QueryObject(Produtividade.class);

        if (ModelUtil.isNotEmptyAndNotNew(idProdutividade)) {
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idProdSuperior", idProdutividade.longValue()));
        } else {
            subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "idProdSuperior", null));
        }

        subQuery.addProjection("produtividade");

        group.add(new Restriction(IRestriction.IN, "produtividade.idProdutividade", subQuery));

        return this;
    }

    /**
     * The set goes straight into an IN restriction with no null or empty check.
     */
    public ProdutividadeItemQueryBuilder produtividades(Set<Long> idsProdutividades) {
        group.add(new Restriction(IRestriction.IN, "produtividade.idProdutividade", idsProdutividades));
        return this;
    }

    /**
     * A null period adds no restriction.
     */
    public ProdutividadeItemQueryBuilder sglPeriodo(String sglPeriodo) {
        if (sglPeriodo != null) {
            group.add(new Restriction(IRestriction.EQ, "sglPeriodo", sglPeriodo));
        }
        return this;
    }

    /**
     * Keeps only items whose productivity has idnProdutividade equal to byte 1. relatorio() does
     * the same for idnRelatorio.
     */
    public ProdutividadeItemQueryBuilder produtividade() {
        group.add(new Restriction(IRestriction.EQ, "produtividade.idnProdutividade", (byte) 1));
        return this;
    }

    public ProdutividadeItemQueryBuilder relatorio() {
        group.add(new Restriction(IRestriction.EQ, "produtividade.idnRelatorio", (byte) 1));
        return this;
    }

    public ProdutividadeItemQueryBuilder parceiro(Long idParceiro) {
        group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
        return this;
    }

    public ProdutividadeItemQueryBuilder local(Long idLocal) {
        group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
        return this;
    }

    /**
     * Matches items that have no location at all, whereas local(Long) compares the location's id.
     */
    public ProdutividadeItemQueryBuilder localNull() {
        group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }
}
