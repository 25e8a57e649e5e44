package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal.LocalTipoLocalQueryBuilder;

import java.util.Set;

public class TipoLocalQueryBuilder extends QueryBuilder<TipoLocalQueryBuilder> {

    /**
     * Defaults to the AND group, the same one that and() uses.
     */
    public TipoLocalQueryBuilder() {
        this(IRestriction.AND);
    }

    public TipoLocalQueryBuilder(int groupType) {
        super(TipoLocal.class, groupType);
    }

    @Override
    public TipoLocalQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    public TipoLocalQueryBuilder disponivelCadastro() {
        group.add(new Restriction(IRestriction.EQ, "idnDisponivelCadastro", (byte) 1));
        return this;
    }

    public static TipoLocalQueryBuilder and() {
        return new TipoLocalQueryBuilder(IRestriction.AND);
    }

    public static TipoLocalQueryBuilder or() {
        return new TipoLocalQueryBuilder(IRestriction.OR);
    }

    /**
     * The siglas go into a nested OR builder, the same group or() uses, which is then
     * attached to this builder's group. A null set throws NullPointerException, and an empty set
     * still attaches an empty nested group.
     */
    public TipoLocalQueryBuilder siglas(Set<String> siglas) {

        TipoLocalQueryBuilder query = new TipoLocalQueryBuilder(IRestriction.OR);

        for (String valor : siglas) {
            query.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglTipoLocal", valor));
        }

        this.addQuery(query);

        return this;
    }

    public TipoLocalQueryBuilder sglTipoLocal(String sglTipoLocal) {
        group.add(new Restriction(IRestriction.EQ, "sglTipoLocal", sglTipoLocal));
        return this;
    }

    /**
     * This changes the builder passed in: it gets a tipoLocal projection before its query object
     * is taken, and idTipoLocal is matched against those projected values.
     */
    public TipoLocalQueryBuilder localTipoLocal(LocalTipoLocalQueryBuilder quer) {
        quer.addProjection("tipoLocal");
        group.add(new Restriction(IRestriction.IN, "idTipoLocal", quer.getQueryObject()));
        return this;
    }
}
