/*
 * Fluent builder of restrictions on Tipologia. Each method adds one restriction to the shared
 * group, either AND or OR according to the constructor, and returns this so calls can be chained.
 * Filters through related entities use IN or NOT_IN against subqueries that project tipologia. The
 * caller hands getQueryObject() to a DAO, as TipologiaEntityRepository does.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localtipologia.query.LocalTipologiaQueryBuilder;

public class TipologiaQueryBuilder extends QueryBuilder<TipologiaQueryBuilder> {

    public TipologiaQueryBuilder() {
        // Defaults to the AND group, the same one that and() uses.
        this(IRestriction.AND);
    }

    public TipologiaQueryBuilder(int groupType) {
        super(Tipologia.class, groupType);
    }

    @Override
    public TipologiaQueryBuilder somenteAtivos() {
        // Active means idnAtivo equals the byte 1; other values are excluded.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    public static TipologiaQueryBuilder and() {
        return new TipologiaQueryBuilder(IRestriction.AND);
    }

    public static TipologiaQueryBuilder or() {
        return new TipologiaQueryBuilder(IRestriction.OR);
    }

    /**
     * CONTAINS gives a substring match, so "apt" matches any descricao containing "apt".
     */
    public TipologiaQueryBuilder descricao(String query) {
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", query));
        return this;
    }

    public TipologiaQueryBuilder codigo(String query) {
        group.add(new Restriction(IRestriction.CONTAINS, "codigo", query));
        return this;
    }

    public TipologiaQueryBuilder local(Identity<LocalAggregate> local) {
        QueryObject subQuery = new QueryObject(LocalTipologia.class);
        // With a saved local, for example id 7, the subquery keeps LocalTipologia rows whose
        // local.idLocal is 7. A null or new identity instead keeps rows with no local, which
        // selects tipologias linked without a local.
        if (local != null && !local.isNew())
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
        subQuery.addProjection("tipologia");
        group.add(new Restriction(IRestriction.IN, "idTipologia", subQuery));
        return this;
    }

    /**
     * Builds the same subquery as local, matching the filial's key against local.idLocal.
     */
    public TipologiaQueryBuilder filial(Identity<FilialEntity> local) {
        QueryObject subQuery = new QueryObject(LocalTipologia.class);
        if (local != null && !local.isNew())
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
        subQuery.addProjection("tipologia");
        group.add(new Restriction(IRestriction.IN, "idTipologia", subQuery));
        return this;
    }

    public TipologiaQueryBuilder vinculadosTabelaPreco(long idTabelaPreco) {
        // The restriction goes through the tabelaPrecoList association, so it keeps only
        // tipologias linked to that price table.
        group.add(new Restriction(IRestriction.EQ, "tabelaPrecoList.idTabelaPreco", idTabelaPreco));
        return this;
    }

    /**
     * Builds a TabelaPrecoTipologia subquery projecting tipologia for the given table, then
     * applies it to idTipologia with NOT_IN instead of the IN used elsewhere.
     */
    public TipologiaQueryBuilder naoVinculadosTabelaPreco(long idTabelaPreco) {
        QueryBuilder subQuery = new QueryBuilder(TabelaPrecoTipologia.class);
        subQuery.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
        subQuery.addProjection("tipologia");

        group.add(new Restriction(IRestriction.NOT_IN, "idTipologia", subQuery.getQueryObject()));
        return this;
    }

    /**
     * The given builder is used as-is, with no projection added here, so whatever it selects is
     * compared against localTipologiaList.idLocalTipologia.
     */
    public TipologiaQueryBuilder tipologia(LocalTipologiaQueryBuilder quer) {
        group.add(new Restriction(IRestriction.IN, "localTipologiaList.idLocalTipologia", quer.getQueryObject()));
        return this;
    }

}
