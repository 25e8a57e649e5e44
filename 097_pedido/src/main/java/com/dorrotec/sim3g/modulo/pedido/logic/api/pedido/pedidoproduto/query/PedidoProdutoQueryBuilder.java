package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;

import java.util.Date;
import java.util.Set;

/**
 * Every filter method adds to the group inherited from QueryBuilder and returns this for chaining.
 * Nothing is replaced or de-duplicated, so calling a method twice adds its restriction twice.
 */
@SuppressWarnings({"unused" })
public class PedidoProdutoQueryBuilder extends QueryBuilder<PedidoProdutoQueryBuilder>
{

    // groupType goes to QueryBuilder unchanged. Within this class, and() and the no-arg
    // constructor use AND, and or() uses OR.
    public PedidoProdutoQueryBuilder(int groupType)
    {
        super(PedidoProduto.class, groupType);
    }


    public PedidoProdutoQueryBuilder()
    {
        this(IRestriction.AND);
    }


    // pedido must not be null, because longValue() is called on it directly.
    public PedidoProdutoQueryBuilder pedido(Identity<IPedidoAggregate> pedido) {
        group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", pedido.longValue()));
        return this;
    }


    public PedidoProdutoQueryBuilder cliente(Identity<ClienteEntity> cliente) {
        group.add(new Restriction(IRestriction.EQ, "pedido.parceiro.idParceiro", cliente.longValue()));
        return this;
    }


    // A null or empty set adds nothing, so the query is then not limited by pedido at all.
    public PedidoProdutoQueryBuilder pedidoProdutoPorPedidos(Set<Long> idsPedido) {
        if (idsPedido != null && idsPedido.size() > 0) {
            group.add(new Restriction(IRestriction.IN, "pedido.idPedido", idsPedido));
        }
        return this;
    }

    // A null or new identity does not skip the filter. It adds the restriction with IS_NULL and a
    // null value on produto.grupoProduto instead.
    public PedidoProdutoQueryBuilder grupoProduto(Identity<GrupoProdutoEntity> grupoProduto) {
        if (grupoProduto != null && !grupoProduto.isNew()) {
            group.add(new Restriction(IRestriction.EQ, "produto.grupoProduto.idGrupoProduto", grupoProduto.longValue()));
        } else {
            group.add(new Restriction(IRestriction.IS_NULL, "produto.grupoProduto", null));
        }
        return this;
    }


    public static PedidoProdutoQueryBuilder or() {
        return new PedidoProdutoQueryBuilder(IRestriction.OR);
    }

    public static PedidoProdutoQueryBuilder and() {
        return new PedidoProdutoQueryBuilder(IRestriction.AND);
    }


    public PedidoProdutoQueryBuilder pedidoProduto(long idPedidoProduto) {
        group.add(new Restriction(IRestriction.EQ, "idPedidoProduto", idPedidoProduto));
        return this;
    }


    public PedidoProdutoQueryBuilder produto(long idProduto) {
        group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
        return this;
    }


    // An id of 0 switches to the IS_NULL restriction on pedido.parceiro rather than matching id 0.
    // tipoPedido and local follow the same rule.
    public PedidoProdutoQueryBuilder parceiro(long idParceiro) {
        if (idParceiro != 0) {
            group.add(new Restriction(IRestriction.EQ, "pedido.parceiro.idParceiro", idParceiro));
        } else {
            group.add(new Restriction(IRestriction.IS_NULL, "pedido.parceiro", null));
        }
        return this;
    }


    public PedidoProdutoQueryBuilder tipoPedido(long idTipoPedido) {
        if (idTipoPedido != 0) {
            group.add(new Restriction(IRestriction.EQ, "pedido.tipoPedido.idTipoPedido", idTipoPedido));
        } else {
            group.add(new Restriction(IRestriction.IS_NULL, "pedido.tipoPedido", null));
        }
        return this;
    }


    // A null or empty set adds nothing. The path walks parceiroGrupoParceiroList, so a parceiro in
    // several groups can match through any of them.
    public PedidoProdutoQueryBuilder grupoParceiro(Set<Long> idsGrupoParceiro) {
        if (idsGrupoParceiro != null && idsGrupoParceiro.size() > 0) {
            group.add(new Restriction(IRestriction.IN,
                    "pedido.parceiro.parceiroGrupoParceiroList.grupoParceiro.idGrupoParceiro", idsGrupoParceiro));
        }
        return this;
    }


    // idLocal is unboxed for the comparison with 0, so a null argument throws
    // NullPointerException.
    public PedidoProdutoQueryBuilder local(Long idLocal) {
        if (idLocal != 0) {
            group.add(new Restriction(IRestriction.EQ, "pedido.local.idLocal", idLocal));
        } else {
            group.add(new Restriction(IRestriction.IS_NULL, "pedido.local", null));
        }
        return this;
    }


    public PedidoProdutoQueryBuilder tipoSituacaoPedido(String tipoSituacaoPedido) {
        group.add(new Restriction(IRestriction.EQ, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido",
                tipoSituacaoPedido));
        return this;
    }


    public PedidoProdutoQueryBuilder tipoSituacaoPedidoProduto(String tipoSituacaoPedido) {
        group.add(new Restriction(IRestriction.EQ, "tipoSitPedidoProduto.sglTipoSitPedidoProduto",
                tipoSituacaoPedido));
        return this;
    }


    public PedidoProdutoQueryBuilder tipoSituacaoPedidoDiferente(String tipoSituacaoPedido) {
        group.add(new Restriction(IRestriction.NE, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido",
                tipoSituacaoPedido));
        return this;
    }


    // This uses IN like the id-set filters, but its value is the query object of the other
    // builder, not a set of ids.
    public PedidoProdutoQueryBuilder pedido(PedidoAggregateQueryBuilder query){
        group.add(new Restriction(IRestriction.IN, "pedido.idPedido", query.getQueryObject()));
        return this;
    }

    // The restriction is added as given, with no null or duplicate check.
    public PedidoProdutoQueryBuilder addRestriction(Restriction r){
        group.add(r);
        return this;
    }

    public PedidoProdutoQueryBuilder dataFaturamento(Date inicio, Date fim){
        // The date bounds sit in their own AND group nested inside the outer group. If both
        // dates are null, an empty group is still added.
        RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
        if (inicio != null) {
            groupData.add(new Restriction(IRestriction.GE, "dataFaturamento", inicio));
        }
        if (fim != null) {
            groupData.add(new Restriction(IRestriction.LE, "dataFaturamento", fim));
        }
        group.add(groupData);
        return this;
    }

    /**
     * ( where tipoSitPedidoProduto.sglTipoSitPedidoProduto != tipoSituacaoPedidoProduto or tipoSitPedidoProduto is null)
     */
    public PedidoProdutoQueryBuilder tipoSituacaoPedidoProdutoDiferenteOuNulo(String tipoSituacaoPedidoProduto){
        // The two alternatives go into an OR group, and that group is wrapped in an AND
        // group. They then reach the outer group as one member, not as two separate restrictions.
        RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
        or.add(new Restriction(IRestriction.NE,"tipoSitPedidoProduto.sglTipoSitPedidoProduto", tipoSituacaoPedidoProduto));
        or.add(new Restriction(IRestriction.IS_NULL,"tipoSitPedidoProduto",null));
        and.add(or);
        group.add(and);
        return this;
    }

}
