/*
 * Builds the filter for a query over Pedido records as a fluent builder: the filter methods add
 * restrictions, nested groups or subquery-based IN tests to the group inherited from QueryBuilder,
 * and each returns this so calls can be chained. The group type decides how sibling restrictions
 * combine. It is AND for the default constructor and for and(), and OR for or(). add() nests
 * another builder's whole group as one element, which is how mixed AND/OR conditions are built.
 * Most Set-based filters skip null or empty sets, while Identity-based ones call longValue and so
 * need a non-null argument. Several filters build subqueries over approval, classification,
 * operation, delivery or user records, projected to their pedido property and compared with
 * idPedido.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidooperacao.query.PedidoOperacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedidoclassificacao.PedidoClassificacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Property strings such as "parceiro.idParceiro" are paths that start at Pedido, the class passed
 * to the super constructor.
 */
@SuppressWarnings("unchecked")
public class PedidoAggregateQueryBuilder extends QueryBuilder<PedidoAggregateQueryBuilder> {

	/**
	 * Delegates with IRestriction.AND, so every restriction added to a default builder must hold
	 * at the same time.
	 */
	public PedidoAggregateQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * groupType is an IRestriction group constant. Pedido.class is the root that every property
	 * path in this builder is resolved against.
	 */
	public PedidoAggregateQueryBuilder(final int groupType) {
		super(Pedido.class, groupType);
	}
    
	/**
	 * The argument must be non-null, since longValue is called on it before the restriction is
	 * built.
	 */
	public PedidoAggregateQueryBuilder cliente(final Identity<ClienteEntity> cliente) {
	    group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
	    return this;
	}

	/**
	 * A null or empty set adds nothing, so the filter is dropped rather than matching no rows. The
	 * other Set overloads below follow the same rule.
	 */
	public PedidoAggregateQueryBuilder cliente(final Set<Long> ids) {
	    if(ids != null && ids.size() > 0) {
	        group.add(new Restriction(IRestriction.IN,"parceiro.idParceiro",ids));
	    }
	    return this;
	}

	public PedidoAggregateQueryBuilder local(Set<Long> ids){
	    if(ids != null && ids.size() > 0) {
	        group.add(new Restriction(IRestriction.IN,"local.idLocal",ids));
	    }
        return this;
	}

    public PedidoAggregateQueryBuilder localCobranca(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"localCobranca.idLocal",ids));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder condicaoPagamento(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"condicaoPagamento.idCondicaoPagamento",ids));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder tabelaPreco(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"tabelaPreco.idTabelaPreco",ids));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder tipoCobranca(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"tipoCobranca.idTipoCobranca",ids));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder tipologia(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"tipologia.idTipologia",ids));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder operacao(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"operacao.idOperacao",ids));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder controleFlex(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"controleFlex.idControleFlex",ids));
        }
        return this;
    }

    /**
     * Filters on the order's own key, not on a related entity.
     */
    public PedidoAggregateQueryBuilder pedidos(Set<Long> pedidos) {
        if(pedidos != null && pedidos.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"idPedido",pedidos));
        }
        return this;
    }
    
    public PedidoAggregateQueryBuilder segmento(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"segmento.idSegmento",ids));
        }
        return this;
    }

    /**
     * Uses the same localFilialVenda path that filial() matches, but with an IN over several ids.
     */
    public PedidoAggregateQueryBuilder unidadeVenda(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"localFilialVenda.idLocal",ids));
        }
        return this;
    }

    /**
     * Same pattern as unidadeVenda, but on the billing unit path localFilialFaturamento.
     */
    public PedidoAggregateQueryBuilder unidadeFaturamento(Set<Long> ids){
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"localFilialFaturamento.idLocal",ids));
        }
        return this;
    }

	/**
	 * startWith selects START_WITH, a prefix match; false selects CONTAINS, a substring match. The
	 * matching itself is done by the restriction, not here.
	 */
	public PedidoAggregateQueryBuilder cliente(final String queryString, final boolean startWith) {
	    final int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
	    group.add(new Restriction(i,"parceiro.nomeParceiro",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder atendimento(final Identity<AtendimentoEntity> idAtendimento) {
	    group.add(new Restriction(IRestriction.EQ,"atendimento.idAtendimento",idAtendimento.longValue()));
	    return this;
	}

    /**
     * The null value is passed only to fill the constructor argument; IS_NOT_NULL tests the
     * atendimento association itself.
     */
    public PedidoAggregateQueryBuilder atendimentoIsNotNull() {
        group.add(new Restriction(IRestriction.IS_NOT_NULL, "atendimento", null));
        return this;
    }
	
	public PedidoAggregateQueryBuilder local(final String queryString, final boolean startWith) {
	    final int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
	    group.add(new Restriction(i,"local.descricao",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder local(final Identity<LocalAggregate> idLocal) {
	    group.add(new Restriction(IRestriction.EQ,"local.idLocal",idLocal.longValue()));
	    return this;
	}

	public PedidoAggregateQueryBuilder filial(final String queryString, final boolean startWith) {
	    final int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
	    group.add(new Restriction(i,"localFilialVenda.descricao",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder filial(final Identity<FilialEntity> filial) {
	    group.add(new Restriction(IRestriction.EQ,"localFilialVenda.idLocal",filial.longValue()));
	    return this;
	}

	/**
	 * Partial match on the order number; the one-argument overload below requires exact equality
	 * instead.
	 */
	public PedidoAggregateQueryBuilder numeroPedido(final String queryString, final boolean startWith) {
	    final int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
	    group.add(new Restriction(i,"numeroPedido",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder numeroPedido(final String queryString) {
	    group.add(new Restriction(IRestriction.EQ,"numeroPedido",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder numeroPedidoCliente(final String queryString, final boolean startWith) {
	    final int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
	    group.add(new Restriction(i,"numeroPedidoCliente",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder matricula(final String queryString, final boolean startWith) {
	    final int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
	    group.add(new Restriction(i,"parceiro.numeroMatricula",queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder matricula(final String queryString) {
	    group.add(new Restriction(IRestriction.EQ,"parceiro.numeroMatricula",queryString));
	    return this;
	}

	/**
	 * Unlike numeroPedido(String), which uses EQ, this one compares with EQ_IGNORE_CASE.
	 */
	public PedidoAggregateQueryBuilder numeroPedidoCliente(final String numeroPedidoCliente) {
	    group.add(new Restriction(IRestriction.EQ_IGNORE_CASE,"numeroPedidoCliente",numeroPedidoCliente));
	    return this;
	}

	public PedidoAggregateQueryBuilder numeroPedidoUsuario(final String numeroPedidoUsuario) {
        group.add(new Restriction(IRestriction.EQ_IGNORE_CASE,"numeroPedidoUsuario",numeroPedidoUsuario));
        return this;
    }

	/**
	 * Matches by the situation's code (sglTipoSituacaoPedido); the Identity overload further down
	 * matches by its id.
	 */
	public PedidoAggregateQueryBuilder tipoSituacaoPedido(final String queryString) {
	    group.add(new Restriction(IRestriction.EQ,"tipoSituacaoPedido.sglTipoSituacaoPedido", queryString));
	    return this;
	}

	public PedidoAggregateQueryBuilder situacao(final Set<Long> ids) {
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"tipoSituacaoPedido.idTipoSituacaoPedido",ids));
        }
        return this;
    }

	/**
	 * Selects orders whose partner's superior partner has one of the given ids, a two-step path
	 * through parceiro.
	 */
	public PedidoAggregateQueryBuilder parceiroSuperior(final Set<Long> ids) {
	    if(ids != null && ids.size() > 0) {
	        group.add(new Restriction(IRestriction.IN,"parceiro.parceiroSuperior.idParceiro",ids));
	    }
	    return this;
	}

	/**
	 * The flag only chooses between two raw operator codes. Both compare the situation code with
	 * "NF".
	 */
	public PedidoAggregateQueryBuilder finalizado(final boolean finalizado) {
        int operator = 3;
        if(finalizado) operator = 4;
        group.add(new Restriction(operator,"tipoSituacaoPedido.sglTipoSituacaoPedido", "NF"));
        return this;
    }

    /**
     * The path goes through the order's pedidoAprovacaoList collection into each approval's
     * situation type.
     */
    public PedidoAggregateQueryBuilder sglPedidoAprovacao(final String sglPedidoAprovacao) {
        group.add(new Restriction(IRestriction.EQ,"pedidoAprovacaoList.tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", sglPedidoAprovacao));
        return this;
    }

    public PedidoAggregateQueryBuilder situacaoAprovacao(final Set<Long> ids) {
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"pedidoAprovacaoList.tipoSituacaoAprovacao.idTipoSituacaoAprovacao",ids));
        }
        return this;
    }
    
    public PedidoAggregateQueryBuilder tipoAprovacao(final Set<Long> ids) {
        if(ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"pedidoAprovacaoList.tipoAprovacao.idTipoAprovacao",ids));
        }
        return this;
    }

    /**
     * The other builder's whole group is added as one element. For example,
     * and().add(or().cliente(a).cliente(b)) requires either client inside an AND filter, because
     * the OR group is combined with the AND group as a single term.
     */
    public PedidoAggregateQueryBuilder add(PedidoAggregateQueryBuilder filtroOR) {
        group.add(filtroOR.group);
        return this;
    }

	/**
	 * Builds a nested builder of group type OR, meant to be joined to another builder with add().
	 */
	public static PedidoAggregateQueryBuilder or() {
        return new PedidoAggregateQueryBuilder(IRestriction.OR);
	}

    /**
     * Builds a nested builder of group type AND, the same type as the default constructor.
     */
    public static PedidoAggregateQueryBuilder and() {
        return new PedidoAggregateQueryBuilder(IRestriction.AND);
    }

	public PedidoAggregateQueryBuilder data(final Date inicio, final Date fim) {
	    // The bounds sit in their own AND group, so they stay joined even when this
	    // builder's own group type is OR, as from or().
	    final RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
	    if(inicio != null) {
		    groupData.add(new Restriction(IRestriction.GE, "dataPedido", inicio));
	    }
	    if(fim != null) {
		    groupData.add(new Restriction(IRestriction.LE, "dataPedido", fim));
	    }

	    // Both bounds are optional. When both are null, an empty AND group is still added to this
	    // builder.
	    group.add(groupData);
	    return this;
	}

	/**
	 * Mirrors data(), but on dataFaturamento; its bounds are also grouped, so they stay joined
	 * under an OR builder.
	 */
	public PedidoAggregateQueryBuilder dataFaturamento(final Date inicio, final Date fim) {
	    final RestrictionGroup groupDataAnd = new RestrictionGroup(IRestriction.AND);
	    if(inicio != null) {
	        groupDataAnd.add(new Restriction(IRestriction.GE, "dataFaturamento", inicio));
	    }
	    if(fim != null) {
	        groupDataAnd.add(new Restriction(IRestriction.LE, "dataFaturamento", fim));
	    }

	    group.add(groupDataAnd);
	    return this;
	}

	/**
	 * Both bounds are the same date, so in an AND builder only orders whose dataPedido equals that
	 * value pass. A null date adds nothing.
	 */
	public PedidoAggregateQueryBuilder dataPedido(final Date dataPedido) {
	    if(dataPedido != null) {
    		group.add(new Restriction(IRestriction.LE, "dataPedido", dataPedido));
    		group.add(new Restriction(IRestriction.GE, "dataPedido", dataPedido));
	    }
	    return this;
	}

	/**
	 * Exact match on the total; the two-argument overload below takes a range instead.
	 */
	public PedidoAggregateQueryBuilder valorTotal(final BigDecimal valorTotal) {
	    if(valorTotal != null) {
    		group.add(new Restriction(IRestriction.EQ, "valorTotal", valorTotal));
	    }
	    return this;
    }

	/**
	 * Unlike data(), these bounds go straight into this builder's group. Under an OR builder
	 * from or() they become separate alternatives.
	 */
	public PedidoAggregateQueryBuilder pesoTotal(final BigDecimal pesoTotalInicio, final BigDecimal pesoTotalFim) {
	    if(pesoTotalInicio != null) {
    		group.add(new Restriction(IRestriction.GE, "pesoTotal", pesoTotalInicio));
	    }

	    if(pesoTotalFim != null) {
    		group.add(new Restriction(IRestriction.LE, "pesoTotal", pesoTotalFim));
	    }

	    return this;
	}

	/**
	 * As in pesoTotal, each non-null bound is added directly to this builder's group. With one
	 * bound null the range is open on that side, for example only valorTotalInicio gives
	 * valorTotal >= inicio.
	 */
	public PedidoAggregateQueryBuilder valorTotal(final BigDecimal valorTotalInicio, final BigDecimal valorTotalFim) {
	    if(valorTotalInicio != null) {
    		group.add(new Restriction(IRestriction.GE, "valorTotal", valorTotalInicio));
	    }
	    if(valorTotalFim != null) {
    		group.add(new Restriction(IRestriction.LE, "valorTotal", valorTotalFim));
	    }
	    return this;
    }

    /**
     * The subquery selects PedidoAprovacao rows whose chave equals queryString and projects their
     * pedido, so only orders with such an approval match. queryString is used as given, with no
     * null check.
     */
    public PedidoAggregateQueryBuilder chave(final String queryString) {
        final QueryObject subQuery = new QueryObject(PedidoAprovacao.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ,"chave", queryString));
        subQuery.addProjection("pedido");
        group.add(new Restriction(IRestriction.IN,"idPedido",subQuery));
        return this;
    }

    /**
     * Same subquery shape as chave(), but on sglTipoAprovacao; a null code adds nothing.
     */
    public PedidoAggregateQueryBuilder sglTipoAprovacao(final String sglTipoAprovacao) {
    	if(sglTipoAprovacao!=null) {
            final QueryObject subQuery = new QueryObject(PedidoAprovacao.class);
            subQuery.getGroup().add(new Restriction(IRestriction.EQ,"sglTipoAprovacao", sglTipoAprovacao));
            subQuery.addProjection("pedido");
            group.add(new Restriction(IRestriction.IN,"idPedido",subQuery));
    	}
        return this;
    }

    /**
     * Compares the usuarioProfissional association itself, not its id, against the rows of the
     * user builder's query object.
     */
    public PedidoAggregateQueryBuilder profissional(final UsuarioQueryBuilder usuarioQb) {
    	group.add(new Restriction(IRestriction.IN,"usuarioProfissional", usuarioQb.getQueryObject()));
        return this;
    }

    /**
     * ids must be non-null, because size() is called on it directly. An empty set adds nothing.
     */
    public PedidoAggregateQueryBuilder profissional(final Set<Long> ids) {
        if(ids.size() > 0) {
        	group.add(new Restriction(IRestriction.IN,"usuarioProfissional.idUsuario", ids));
        }
        return this;
    }

    /**
     * Same rule as profissional(Set): ids must be non-null and an empty set is skipped. Filters on
     * usuario rather than usuarioProfissional.
     */
    public PedidoAggregateQueryBuilder usuario(final Set<Long> ids) {
        if(ids.size() > 0) {
        	group.add(new Restriction(IRestriction.IN,"usuario.idUsuario", ids));
        }
        return this;
    }

    /**
     * With hierarquia, the ids are not matched directly. They seed UsuarioQueryBuilder.hierarquia,
     * and the resulting user query becomes the IN source, so what it returns is decided there.
     */
    public PedidoAggregateQueryBuilder profissional(final Set<Long> ids, final boolean hierarquia) {
        if(ids.size() > 0) {
            if(hierarquia) {
                QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(ids).getQueryObject();
                group.add(new Restriction(IRestriction.IN,"usuarioProfissional.idUsuario", subQuery));
            } else {
                group.add(new Restriction(IRestriction.IN,"usuarioProfissional.idUsuario", ids));
            }
        }
        return this;
    }

    public PedidoAggregateQueryBuilder profissional(final Identity<UsuarioEntity> usuario) {
        group.add(new Restriction(IRestriction.EQ,"usuarioProfissional.idUsuario", usuario.longValue()));
        return this;
    }

    public PedidoAggregateQueryBuilder usuario(final Identity<UsuarioEntity> usuario) {
        group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuario.longValue()));
        return this;
    }

    /**
     * Same choice as the Set overload. The hierarchy case uses an IN over a user subquery; the
     * plain case uses EQ on the single id.
     */
    public PedidoAggregateQueryBuilder usuario(final Identity<UsuarioEntity> usuario, final boolean hierarquia) {
        if(hierarquia) {
            QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue()).getQueryObject();
            group.add(new Restriction(IRestriction.IN,"usuario.idUsuario", subQuery));
        } else {
            group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuario.longValue()));
        }
        return this;
    }

    /**
     * Identical to usuario(Identity, boolean), except that it filters the usuarioProfissional
     * path.
     */
    public PedidoAggregateQueryBuilder usuarioProfissional(final Identity<UsuarioEntity> usuario, final boolean hierarquia) {
        if(hierarquia) {
            QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue()).getQueryObject();
            group.add(new Restriction(IRestriction.IN,"usuarioProfissional.idUsuario", subQuery));
        } else {
            group.add(new Restriction(IRestriction.EQ,"usuarioProfissional.idUsuario", usuario.longValue()));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder tipoPedido(final Identity<TipoPedidoEntity> tipoPedido) {
	    group.add(new Restriction(IRestriction.EQ,"tipoPedido.idTipoPedido", tipoPedido.longValue()));
	    return this;
	}

	public PedidoAggregateQueryBuilder tipoPedido(final Set<Long> ids) {
	    if(ids != null && ids.size() > 0) {
	        group.add(new Restriction(IRestriction.IN,"tipoPedido.idTipoPedido",ids));
	    }
	    return this;
	}

	public PedidoAggregateQueryBuilder tipoSituacaoPedido(final Identity<TipoSituacaoPedidoEntity> tipoSituacaoPedido) {
	    group.add(new Restriction(IRestriction.EQ,"tipoSituacaoPedido.idTipoSituacaoPedido", tipoSituacaoPedido.longValue()));
	    return this;
	}

	/**
	 * Adds the "pedido" projection to the caller's QueryObject itself, so the passed object is
	 * changed by this call.
	 */
	public PedidoAggregateQueryBuilder pedidoEntrega(final QueryObject entregaQB) {
		entregaQB.addProjection("pedido");
		group.add(new Restriction(IRestriction.IN,"idPedido", entregaQB));
		return this;
	}

	/**
	 * Takes a primitive long, so there is no null case; it matches the key of the order this one
	 * originated from.
	 */
	public PedidoAggregateQueryBuilder pedidoOrigem(final long pedidoOrigem) {
		group.add(new Restriction(IRestriction.EQ,"pedidoOrigem.idPedido", pedidoOrigem));
		return this;
	}

	public PedidoAggregateQueryBuilder origemPedido(final String sglOrigemPedido) {
		group.add(new Restriction(IRestriction.EQ,"sglOrigemPedido", sglOrigemPedido));
		return this;
	}

	/**
	 * Codes are strings here, unlike the Long sets elsewhere. A null or empty set adds nothing.
	 */
	public PedidoAggregateQueryBuilder origem(final Set<String> origem) {
        if(origem != null && origem.size() > 0) {
            group.add(new Restriction(IRestriction.IN,"sglOrigemPedido",origem));
        }
        return this;
    }

	public PedidoAggregateQueryBuilder exportadoERP(final boolean exportado) {
    	// The flag is stored as a byte: exportadoERP(true) compares idnExportadoErp with 1, and
    	// false compares it with 0.
    	group.add(new Restriction(IRestriction.EQ, "idnExportadoErp", (byte) (exportado ? 1 : 0)));
	    return this;
	}

    public PedidoAggregateQueryBuilder transmitidos(final boolean transmitidos) {
        // No property path is given. The IS_TRANSMITTED operator carries the test, and the boolean
        // chooses transmitted or not transmitted.
        group.add(new Restriction(IRestriction.IS_TRANSMITTED, null, transmitidos));
        return this;
    }

    /**
     * Each true flag adds one alternative to an OR group, so the flags widen the match. For
     * example, status(true, false, true) matches orders that are transmitted or exported.
     */
    public PedidoAggregateQueryBuilder status(final boolean transmitidos, final boolean naoTransmitidos, final boolean expERP) {
        final RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
	    if(transmitidos) {
	        or.add(new Restriction(IRestriction.IS_TRANSMITTED, null,transmitidos));
	    }
	    if(naoTransmitidos) {
	        // Inside this branch naoTransmitidos is true, so the restriction carries false, the
	        // opposite of the transmitted test above.
	        or.add(new Restriction(IRestriction.IS_TRANSMITTED, null, !naoTransmitidos));
	    }
		if(expERP) {
	        // The branch runs only when expERP is true, so the compared value is always 1.
	        or.add(new Restriction(IRestriction.EQ,"idnExportadoErp", (byte) (expERP ? 1 : 0)));
	    }
		// When all three flags are false, the OR group is still added, with no members.
		group.add(or);
	    return this;
	}

	/**
	 * The approval builder's query object gets the pedido projection, so its rows can be compared
	 * with idPedido.
	 */
	public PedidoAggregateQueryBuilder pedidoAprovacao(PedidoAprovacaoQueryBuilder query) {
		final QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("pedido");
		group.add(new Restriction(IRestriction.IN,"idPedido",subQuery));
		return this;
	}

	/**
	 * Same subquery as pedidoAprovacao, but with NOT_IN, keeping only orders absent from the
	 * approval results.
	 */
	public PedidoAggregateQueryBuilder notInPedidoAprovacao(PedidoAprovacaoQueryBuilder query) {
		final QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("pedido");
		group.add(new Restriction(IRestriction.NOT_IN,"idPedido",subQuery));
		return this;
	}

	/**
	 * The boxed Long is passed through unchecked, so a null pk goes into the EQ restriction as
	 * null.
	 */
	public PedidoAggregateQueryBuilder safra(final Long pk) {
		 group.add(new Restriction(IRestriction.EQ, "WAgrPedido.safra.idSafra", pk));
		 return this;
	}

	/**
	 * The set must be non-null, because size() is called directly. An empty set adds nothing.
	 */
	public PedidoAggregateQueryBuilder safra(final Set<Long> safra) {
		 if(safra.size() > 0) {
			 group.add(new Restriction(IRestriction.IN, "WAgrPedido.safra.idSafra", safra));
		 }
		 return this;
	}

	public PedidoAggregateQueryBuilder pk(final long pk) {
		 group.add(new Restriction(IRestriction.EQ, "idPedido", pk));
		 return this;
	}

	/**
	 * Excludes one order by key, for example to leave out the current order when searching for
	 * others.
	 */
	public PedidoAggregateQueryBuilder pkNotEquals(final long pk) {
		 group.add(new Restriction(IRestriction.NE, "idPedido", pk));
		 return this;
	}

	public PedidoAggregateQueryBuilder pesquisaRapida(final String pesquisaRapida) {
		// All alternatives below go into one OR group, which joins this builder as a single
		// nested restriction.
		final RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		// For null or empty input the OR group is never added, so the search leaves the query
		// unchanged.
		if(pesquisaRapida != null && pesquisaRapida.length() > 0) {

			// The date alternative is added only when DateUtil accepts the text as a date. The
			// parsed value is then compared for equality.
			if(DateUtil.isThisDateValid(pesquisaRapida)) {
				or.add(new Restriction(IRestriction.EQ,"dataPedido", DateUtil.stringToDate(pesquisaRapida)));
			}
			// contains is case-sensitive and matches substrings, so "erpweb" adds both the ERP and
			// SIM3GWEB origins, while "WEB" adds neither.
			if(pesquisaRapida.contains("and")){
				or.add(new Restriction(IRestriction.EQ,"sglOrigemPedido","SIM3GAND"));
			}
			if(pesquisaRapida.contains("win")){
				or.add(new Restriction(IRestriction.EQ,"sglOrigemPedido","SIM3GWIN"));
			}
			if(pesquisaRapida.contains("web")){
				or.add(new Restriction(IRestriction.EQ,"sglOrigemPedido","SIM3GWEB"));
			}
			if(pesquisaRapida.contains("erp")){
				or.add(new Restriction(IRestriction.EQ,"sglOrigemPedido","ERP"));
			}
			// These text alternatives are added for any non-empty input, whatever else matched.
			or.add(new Restriction(IRestriction.CONTAINS,"parceiro.nomeParceiro", pesquisaRapida));
			or.add(new Restriction(IRestriction.CONTAINS,"usuarioProfissional.nome",pesquisaRapida));
			or.add(new Restriction(IRestriction.CONTAINS,"local.descricao", pesquisaRapida));
			or.add(new Restriction(IRestriction.CONTAINS,"localFilialVenda.descricao", pesquisaRapida));
			or.add(new Restriction(IRestriction.CONTAINS,"numeroPedidoERP", pesquisaRapida));
			or.add(new Restriction(IRestriction.CONTAINS,"numeroPedido", pesquisaRapida));

            // Numeric input also matches orders whose total is within 0.99 of the value
            try {
                // For "100" the AND group keeps totals from about 99.01 to 100.99. Text that
                // BigDecimal cannot parse, such as "12,5" or a name, throws NumberFormatException,
                // and the catch skips only this range.
                final BigDecimal numero = new BigDecimal(pesquisaRapida);
                final RestrictionGroup eqNum = new RestrictionGroup(IRestriction.AND);
                eqNum.add(new Restriction(IRestriction.LE,"valorTotal", DecimalUtils.somar(numero, new BigDecimal(0.99))));
                eqNum.add(new Restriction(IRestriction.GE,"valorTotal", DecimalUtils.diminuir(numero, new BigDecimal(0.99))));
                or.add(eqNum);
            } catch (final NumberFormatException e) {}

			or.add(new Restriction(IRestriction.CONTAINS,"tipoSituacaoPedido.descricao", pesquisaRapida));
			// "sim" in any case adds exported = 1, and "nao" or "não" adds exported = 0; any other
			// text adds neither.
			if(pesquisaRapida.equalsIgnoreCase("sim")) {
				or.add(new Restriction(IRestriction.EQ,"idnExportadoErp", (byte)1));
			} else if(pesquisaRapida.equalsIgnoreCase("nao") || pesquisaRapida.equalsIgnoreCase("não")) {
				or.add(new Restriction(IRestriction.EQ,"idnExportadoErp", (byte)0));
			}
			group.add(or);
		}

		return this;
	}

	/**
	 * Orders match when the classification query, projected to pedido, returns their idPedido.
	 */
	public PedidoAggregateQueryBuilder pedidoClassificacao(PedidoClassificacaoQueryBuilder query) {
	    final QueryObject subQuery = query.getQueryObject();
	    subQuery.addProjection("pedido");
	    group.add(new Restriction(IRestriction.IN,"idPedido",subQuery));
	    return this;
	}

	public PedidoAggregateQueryBuilder pedidoOperacao(final PedidoOperacaoQueryBuilder query, final String sglPedidoOperacao) {
	    // The operation code is added to the caller's builder before its query object is read, so
	    // the subquery includes that filter. The caller's builder keeps it after this call.
	    query.operacao(sglPedidoOperacao);
	    final QueryObject subQuery = query.getQueryObject();
	    subQuery.addProjection("pedido");
	    group.add(new Restriction(IRestriction.IN, "idPedido", subQuery));
	    return this;
	}
}
