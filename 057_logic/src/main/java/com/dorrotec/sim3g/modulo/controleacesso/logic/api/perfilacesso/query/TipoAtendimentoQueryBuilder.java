/*
 * Fluent query builder over TipoAtendimento that collects restrictions in one group, combined by
 * AND unless built with or(). It can filter to active rows, to a description containing given
 * text, or to an exact id. add nests another builder's group as one unit. For example,
 * and().somenteAtivos().add(or().descricao(a).descricao(b)) asks for active rows whose description
 * contains either text.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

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

    public TipoAtendimentoQueryBuilder add(TipoAtendimentoQueryBuilder query) {
        this.group.add(query.group);
        return this;
    }

    public TipoAtendimentoQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }
    
    public TipoAtendimentoQueryBuilder descricao(String descricao) {
        // CONTAINS matches descriptions that include the given text anywhere, not only exact
        // matches.
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }
    
    public TipoAtendimentoQueryBuilder tipoAtendimento(long idTipoAtendimento) {
        group.add(new Restriction(IRestriction.EQ, "idTipoAtendimento", idTipoAtendimento));
        return this;
    }

}
