/*
 * Builds restrictions for querying Produtividade records. The static and() and or() factories
 * create a builder with an AND or OR group type, and each filter method returns the same builder
 * so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.ProdutividadeEntity;

public class ProdutividadeQueryBuilder extends QueryBuilder<ProdutividadeQueryBuilder> {

    public ProdutividadeQueryBuilder() {
        super(Produtividade.class);
    }

    public ProdutividadeQueryBuilder(int typeGroup) {
        super(Produtividade.class, typeGroup);
    }

    public static ProdutividadeQueryBuilder and() {
        return new ProdutividadeQueryBuilder(IRestriction.AND);
    }

    public static ProdutividadeQueryBuilder or() {
        return new ProdutividadeQueryBuilder(IRestriction.OR);
    }

    /**
     * Filters by the parent productivity's key. If ModelUtil.isNotEmptyAndNotNew rejects the id,
     * nothing is added, so the query is not narrowed by parent at all; it does not fall back to
     * matching records without a parent.
     */
    public ProdutividadeQueryBuilder produtividadeSuperior(Identity<ProdutividadeEntity> idProdutividade) {
        if (ModelUtil.isNotEmptyAndNotNew(idProdutividade)) {
            group.add(new Restriction(IRestriction.EQ, "idProdSuperior", idProdutividade.longValue()));
        }

        return this;
    }
}
