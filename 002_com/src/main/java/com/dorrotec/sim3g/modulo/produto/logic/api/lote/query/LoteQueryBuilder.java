package com.dorrotec.sim3g.modulo.produto.logic.api.lote.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Query Builder para informações sobre os lotes
 */
public class LoteQueryBuilder extends QueryBuilder<LoteQueryBuilder> {

    /**
     * {@link QueryBuilder#QueryBuilder()}.
     */
    public LoteQueryBuilder() {
        // Defaults to the AND group type, the same type that and() uses.
        this(IRestriction.AND);
    }

    /**
     * {@link QueryBuilder#QueryBuilder(int)}. informação da tipagem do objeto
     * bean
     */
    public LoteQueryBuilder(int GroupType) {
        super(Lote.class, GroupType);
    }

    /**
     * And
     *
     * @return retorna um Query No Where
     */
    public static LoteQueryBuilder and() {
        return new LoteQueryBuilder(IRestriction.AND);
    }

    /**
     * OR
     *
     * @return retorna um Query On Where
     */
    public static LoteQueryBuilder or() {
        // OR is what or() passes, while and() passes AND.
        return new LoteQueryBuilder(IRestriction.OR);
    }

    public LoteQueryBuilder faixaPercentualMinimoOuMaximo(BigDecimal percentual) {
        // Both restrictions go into this builder's group with the same value, so the percentual is
        // tested against percentualMinimo and percentualMaximo together.
        group.add(new Restriction(IRestriction.LE, "percentualMinimo", percentual));
        group.add(new Restriction(IRestriction.GE, "percentualMaximo", percentual));
        return this;
    }

    public LoteQueryBuilder estoque(Identity<EstoqueEntity> idEstoque) {
        // A null or new identity adds a restriction on estoque with a null value instead of
        // matching on estoque.idEstoque.
        if (idEstoque == null || idEstoque.isNew()) {
            group.add(new Restriction(IRestriction.IS_NULL, "estoque", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "estoque.idEstoque", idEstoque.longValue()));
        }
        return this;
    }

    public LoteQueryBuilder betweenDataInicioFim(Date data) {
        // Same pattern as the percentual range, applied to dataInicio and dataFim with one date.
        group.add(new Restriction(IRestriction.LE, "dataInicio", data));
        group.add(new Restriction(IRestriction.GE, "dataFim", data));
        return this;
    }
}
