package com.dorrotec.sim3g.modulo.produto.api.produto.geral.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;

import java.util.Set;

/**
 * Builds restrictions over LancamentoVinculo. Each method adds to the builder's group and returns
 * this, so calls can be chained in one expression.
 */
@Deprecated
public class LancamentoVinculoQueryBuilder extends QueryBuilder<LancamentoVinculoQueryBuilder> {

    /**
     * Defaults to the AND group, the same type that and() uses.
     */
    public LancamentoVinculoQueryBuilder() {
        this(IRestriction.AND);
    }

    /**
     * groupType is passed to QueryBuilder as it is. and() passes AND and or() passes OR.
     */
    public LancamentoVinculoQueryBuilder(int groupType) {
        super(LancamentoVinculo.class, groupType);
    }

    public LancamentoVinculoQueryBuilder produto(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "produto.idProduto", pk));
        return this;
    }

    public LancamentoVinculoQueryBuilder grupoParceiro(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "grupoParceiro.idGrupoParceiro", pk));
        return this;
    }

    public LancamentoVinculoQueryBuilder usuario(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "usuario.idUsuario", pk));
        return this;
    }

    public LancamentoVinculoQueryBuilder local(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "local.idLocal", pk));
        return this;
    }

    public LancamentoVinculoQueryBuilder localFilial(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "localFilial.idLocal", pk));
        return this;
    }

    public LancamentoVinculoQueryBuilder parceiro(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "parceiro.idParceiro", pk));
        return this;
    }

    public LancamentoVinculoQueryBuilder tipoPedido(long pk) {
        group.add(new Restriction<>(IRestriction.EQ, "tipoPedido.idTipoPedido", pk));
        return this;
    }

    /**
     * Same field as produto(long), but it takes a set of ids and uses IN instead
     * of EQ.
     */
    public LancamentoVinculoQueryBuilder produtos(Set<Long> pks) {
        group.add(new Restriction<>(IRestriction.IN, "produto.idProduto", pks));
        return this;
    }

    /**
     * The ids go into a subquery over LancamentoVinculo that projects grupoParceiro. The outer
     * group then holds one restriction that compares grupoParceiro.idGrupoParceiro with that
     * subquery, not with pks directly.
     */
    public LancamentoVinculoQueryBuilder grupoParceiroOuNulo(Set<Long> pks) {
        QueryObject subQuery = new QueryObject(LancamentoVinculo.class);
        subQuery.getGroup().add(new Restriction<>(IRestriction.IN, "grupoParceiro.idGrupoParceiro", pks));
        subQuery.getGroup().add(new Restriction<>(IRestriction.IS_NULL, "grupoParceiro", null));
        subQuery.addProjection("grupoParceiro");

        group.add(new Restriction<>(IRestriction.IN, "grupoParceiro.idGrupoParceiro", subQuery));
        return this;
    }

    /**
     * All the OuNulo methods that take a long share this shape. The id match and the null test
     * share an OR RestrictionGroup, the type or() uses. That group is added to the outer
     * group as a single entry, so the pair is kept apart from the outer group's own type.
     */
    public LancamentoVinculoQueryBuilder usuarioOuNulo(long pk) {
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

        or.add(new Restriction<>(IRestriction.EQ, "usuario.idUsuario", pk));
        or.add(new Restriction<>(IRestriction.IS_NULL, "usuario", null));

        group.add(or);
        return this;
    }

    public LancamentoVinculoQueryBuilder localOuNulo(long pk) {
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

        or.add(new Restriction<>(IRestriction.EQ, "local.idLocal", pk));
        or.add(new Restriction<>(IRestriction.IS_NULL, "local", null));

        group.add(or);
        return this;
    }

    public LancamentoVinculoQueryBuilder localFilialOuNulo(long pk) {
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

        or.add(new Restriction<>(IRestriction.EQ, "localFilial.idLocal", pk));
        or.add(new Restriction<>(IRestriction.IS_NULL, "localFilial", null));

        group.add(or);
        return this;
    }

    public LancamentoVinculoQueryBuilder parceiroOuNulo(long pk) {
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

        or.add(new Restriction<>(IRestriction.EQ, "parceiro.idParceiro", pk));
        or.add(new Restriction<>(IRestriction.IS_NULL, "parceiro", null));

        group.add(or);
        return this;
    }

    public LancamentoVinculoQueryBuilder tipoPedidoOuNulo(long pk) {
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

        or.add(new Restriction<>(IRestriction.EQ, "tipoPedido.idTipoPedido", pk));
        or.add(new Restriction<>(IRestriction.IS_NULL, "tipoPedido", null));

        group.add(or);
        return this;
    }

    /*
     * Métodos estáticos para comodidade na chamada
     */

    public static LancamentoVinculoQueryBuilder and() {
        return new LancamentoVinculoQueryBuilder(IRestriction.AND);
    }

    public static LancamentoVinculoQueryBuilder or() {
        return new LancamentoVinculoQueryBuilder(IRestriction.OR);
    }
}
