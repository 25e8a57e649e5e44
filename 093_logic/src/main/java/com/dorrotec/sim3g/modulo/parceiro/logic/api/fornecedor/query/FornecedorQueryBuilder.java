/*
 * Builds queries over Parceiro rows that filter by partner type, active flag or supplied product,
 * adding each filter as a restriction on the inherited group. Type and product filters are IN
 * restrictions on idParceiro, with a subquery that projects the matching partner. getQueryObject
 * adds the FOR type before delegating, while getFabricantes adds FAB and builds the query object
 * from group itself.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;

/**
 * QueryBuilder específico para o objeto Parceiro com propriedade tipo de
 * parceiroFornecedor
 */
public class FornecedorQueryBuilder
        extends QueryBuilder<FornecedorQueryBuilder> {

    /**
     * Uses the same type value as GrupoParceiroQueryBuilder.and(), which passes AND.
     */
    public FornecedorQueryBuilder() {
        this(IRestriction.AND);
    }

    public FornecedorQueryBuilder(int type) {
        super(Parceiro.class, type);
    }

    @Override
    public QueryObject getQueryObject() {
        // The type restriction is appended to group on each call, before the superclass turns the
        // group into the query object.
        sglTipoParceiro("FOR");
        return super.getQueryObject();
    }

    public QueryObject getFabricantes() {
        sglTipoParceiro("FAB");
        // Builds the QueryObject here from Parceiro.class and group rather than through
        // getQueryObject, which would also add the FOR filter.
        return new QueryObject(Parceiro.class, group);
    }

    @Override
    public FornecedorQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    public FornecedorQueryBuilder sglTipoParceiro(String sigla) {
        // Selects the ParceiroTipoParceiro rows whose type has the given sigla and projects their
        // parceiro, so the IN restriction on idParceiro keeps only partners linked to that type.
        QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
        subQuery.getGroup().add(
                new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", sigla));

        subQuery.addProjection("parceiro");
        group.add(
                new Restriction(
                        IRestriction.IN,
                        "idParceiro",
                        subQuery));

        return this;
    }

    public FornecedorQueryBuilder produto(Identity produto) {
        // produto must not be null, since longValue is called on it; the subquery projects
        // parceiroFornecedor from the ProdutoFornecedor rows for that product id.
        QueryObject subQuery = new QueryObject(ProdutoFornecedor.class);
        subQuery.getGroup().add(
                new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));

        subQuery.addProjection("parceiroFornecedor");
        group.add(
                new Restriction(
                        IRestriction.IN,
                        "idParceiro",
                        subQuery));

        return this;
    }
}
