/*
 * Builds restrictions over TipoAtendimento records. The and() and or() factories choose how the
 * group combines, add() nests another builder's group, and each filter appends one restriction and
 * returns this. The flag filters compare byte columns with 1.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

/**
 * Query builder over TipoAtendimento. The no-arg constructor uses the AND group, the same as and().
 */
public class TipoAtendimentoQueryBuilder extends QueryBuilder<TipoAtendimentoQueryBuilder> {

    public TipoAtendimentoQueryBuilder() {
        this(IRestriction.AND);
    }

    public TipoAtendimentoQueryBuilder(int groupType) {
        super(TipoAtendimento.class, groupType);
    }

    public static TipoAtendimentoQueryBuilder and() {
        return new TipoAtendimentoQueryBuilder(IRestriction.AND);
    }

    public static TipoAtendimentoQueryBuilder or() {
        return new TipoAtendimentoQueryBuilder(IRestriction.OR);
    }

    /**
     * Nests the other builder's group as one element. For example, or() with two descricao
     * filters, added to and().somenteAtivos(), matches active types whose description contains
     * either text.
     */
    public TipoAtendimentoQueryBuilder add(TipoAtendimentoQueryBuilder query) {
        group.add(query.group);
        return this;
    }

    /**
     * Overrides the inherited somenteAtivos so that the active check uses this entity's idnAtivo
     * byte flag equal to 1.
     */
    @Override
    public TipoAtendimentoQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * Keeps only types whose idnCancela flag is 1.
     */
    public TipoAtendimentoQueryBuilder permiteCancelar() {
        group.add(new Restriction(IRestriction.EQ, "idnCancela", (byte) 1));
        return this;
    }

    public TipoAtendimentoQueryBuilder descricao(String descricao) {
        // Uses CONTAINS, not the EQ used by the id and flag filters here.
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }

    public TipoAtendimentoQueryBuilder tipoAtendimento(long idTipoAtendimento) {
        group.add(new Restriction(IRestriction.EQ, "idTipoAtendimento", idTipoAtendimento));
        return this;
    }
}
