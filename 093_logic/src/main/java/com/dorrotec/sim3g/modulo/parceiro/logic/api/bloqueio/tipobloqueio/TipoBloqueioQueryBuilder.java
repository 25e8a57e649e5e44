/*
 * Builds criteria over the lock type model by adding restrictions to the inherited group. That
 * group joins them with AND by default, or with OR when built through or(). Each method returns
 * this so calls can be chained, and add() nests another builder's group so AND and OR can be
 * mixed. The repository runs the result through getQueryObject().
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;

public class TipoBloqueioQueryBuilder extends QueryBuilder<TipoBloqueioQueryBuilder> {

    public TipoBloqueioQueryBuilder(int groupType) {
        super(TipoBloqueio.class, groupType);
    }

    public TipoBloqueioQueryBuilder() {
        this(IRestriction.AND);
    }

    /**
     * Adds the other builder's whole group as one nested element, so with a and b both OR groups,
     * and().add(a).add(b) requires one match from each.
     */
    public TipoBloqueioQueryBuilder add(TipoBloqueioQueryBuilder other) {
        group.add(other.group);
        return this;
    }

    public static TipoBloqueioQueryBuilder or() {
        return new TipoBloqueioQueryBuilder(IRestriction.OR);
    }

    public static TipoBloqueioQueryBuilder and() {
        return new TipoBloqueioQueryBuilder(IRestriction.AND);
    }

    /**
     * The value is cast to byte so it matches the byte type of the idnAtivo flag. Only rows whose
     * flag is exactly 1 pass.
     */
    @Override
    public TipoBloqueioQueryBuilder somenteAtivos() {
        this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte)1));
        return this;
    }

    public TipoBloqueioQueryBuilder descricao(String descricao, boolean iniciaCom) {
        // The flag picks START_WITH when true and CONTAINS when false. The string is passed
        // unchanged, null included.
        if(iniciaCom)
            this.group.add(new Restriction(IRestriction.START_WITH, "descricao", descricao));
        else
            this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }

    /**
     * Uses the same prefix-or-substring choice as descricao, but on the codigo column.
     */
    public TipoBloqueioQueryBuilder codigo(String codigo, boolean iniciaCom) {
        if(iniciaCom)
            this.group.add(new Restriction(IRestriction.START_WITH, "codigo", codigo));
        else
            this.group.add(new Restriction(IRestriction.CONTAINS, "codigo", codigo));
        return this;
    }

}
