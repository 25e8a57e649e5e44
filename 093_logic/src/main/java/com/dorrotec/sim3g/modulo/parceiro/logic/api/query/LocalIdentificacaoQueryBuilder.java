/*
 * Builds LocalIdentificacao query restrictions through chained calls. Each call adds one
 * restriction to the inherited group and returns this builder. and() and the no-argument
 * constructor join restrictions with AND; or() joins them with OR. Filters cover the
 * identification type by sigla or id, the owning local, and a due date.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;

import java.util.Date;

public class LocalIdentificacaoQueryBuilder extends QueryBuilder<LocalIdentificacaoQueryBuilder> {

    public LocalIdentificacaoQueryBuilder(int groupType) {
        super(LocalIdentificacao.class, groupType);
    }

    public LocalIdentificacaoQueryBuilder() {
        this(IRestriction.AND);
    }

    public static LocalIdentificacaoQueryBuilder and() {
        return new LocalIdentificacaoQueryBuilder(IRestriction.AND);
    }

    public static LocalIdentificacaoQueryBuilder or() {
        return new LocalIdentificacaoQueryBuilder(IRestriction.OR);
    }

    public LocalIdentificacaoQueryBuilder sigla(String s) {
        group.add(new Restriction(IRestriction.EQ, "tipoIdentificacao.sigla", s));
        return this;
    }

    public LocalIdentificacaoQueryBuilder tipoIdentificacao(long id) {
        group.add(new Restriction(IRestriction.EQ, "tipoIdentificacao.idTipoIdentificacao", id));
        return this;
    }

    /**
     * Uses GE rather than EQ. It keeps rows due on or after the given date, not only rows due on
     * that exact date.
     */
    public LocalIdentificacaoQueryBuilder dataVencimento(Date date) {
        group.add(new Restriction(IRestriction.GE, "dataVencimento", date));
        return this;
    }

    public LocalIdentificacaoQueryBuilder local(long idLocal) {
        this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
        return this;
    }
}
