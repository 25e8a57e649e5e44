/*
 * Builds restrictions for querying ProdutividadePermissao records by productivity and by user.
 * Each filter method adds an equality restriction to the inherited group and returns the same
 * builder, so calls can be chained. The static and() and or() factories choose the group type
 * passed to the superclass, which decides how the chained restrictions combine.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;

public class ProdutividadePermissaoQueryBuilder extends QueryBuilder<ProdutividadePermissaoQueryBuilder> {

    public ProdutividadePermissaoQueryBuilder() {
        super(ProdutividadePermissao.class);
    }

    public ProdutividadePermissaoQueryBuilder(int typeGroup) {
        super(ProdutividadePermissao.class, typeGroup);
    }

    public static ProdutividadePermissaoQueryBuilder and() {
        return new ProdutividadePermissaoQueryBuilder(IRestriction.AND);
    }

    public static ProdutividadePermissaoQueryBuilder or() {
        return new ProdutividadePermissaoQueryBuilder(IRestriction.OR);
    }

    /**
     * Unlike the builders that take an Identity, this method does no check, so a null id is still
     * added as a restriction value.
     */
    public ProdutividadePermissaoQueryBuilder produtividade(Long idProdutividade) {
        group.add(new Restriction(IRestriction.EQ, "produtividade.idProdutividade", idProdutividade));
        return this;
    }

    public ProdutividadePermissaoQueryBuilder usuario(Long idUsuario){
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
        return this;
    }
}
