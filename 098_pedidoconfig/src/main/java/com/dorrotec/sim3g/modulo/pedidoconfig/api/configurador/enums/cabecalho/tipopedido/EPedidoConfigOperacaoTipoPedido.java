/*
 * Maps the filterable fields of the operation/tipo-pedido link to query restrictions for a pedido
 * configuration filter. The enum declares four hooks, each defaulting to a no-op that returns
 * true, and each constant overrides the one its field needs. Associations get id paths, and text
 * and BigDecimal fields are delegated to QueryRestriction. The operacao.idnAtivo flag gets a flag
 * restriction, and the two vigencia constants build date-window restrictions directly. A caller
 * can invoke every hook on every constant, and only the matching override changes the query.
 * getFiltroDiretoList exposes all constants as ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoTipoPedido implements ITabela {

    TIPOPEDIDO_IDTIPOPEDIDO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
	}
    },

    LOCALFILIAL_IDLOCAL {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
	}
    },

    OPERACAO_IDOPERACAO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
	}
    },

    OPERACAO_SGLOPERACAO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // Text restriction on the joined operacao.sglOperacao path, passing Operacao.class,
	    // whereas DESCRICAO passes TipoPedido.class for its unprefixed path.
	    return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class);
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    OPERACAO_SGLTIPOOPERACAO {

	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class);
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    OPERACAO_IDNATIVO {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // Flag restriction on the operation's own idnAtivo, reached through the operacao
	    // association.
	    return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    VALOR {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // Each BigDecimal constant from here to VALORMAXIMO differs only in the field name handed
	    // to addBigDecimalRestriction.
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    QUANTIDADEMINIMA {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    QUANTIDADEMAXIMA {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMaxima");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    VALORMINIMO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    VALORMAXIMO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    DESCRICAO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoPedido.class);
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    VIGENCIA {
	@Override
	public boolean vigencia(final QueryBuilder<?> query, final Date data) {
	    // The start bound is inclusive: a row whose dataInicioVigencia equals data still matches.
	    query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
	    // The end bound is also inclusive through GE. Both restrictions go straight into the
	    // query's top-level group rather than a nested group, so they combine under that group's
	    // operator.
	    query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
	    // Always returns true; the result does not report whether any row matched.
	    return true;
	}
    },

    /**
     * Same date checks as VIGENCIA, but each date may also be null. One inner group per date
     * holds its null check and its bound, and the query receives the outer group joining them as
     * a single entry.
     */
    VIGENCIAOUSEMVIGENCIA {
	@Override
	public boolean vigencia(final QueryBuilder<?> query, final Date data) {
	    // The IS_NULL restriction carries null as its value; the LE beside it keeps the same
	    // inclusive start bound as VIGENCIA.
	    RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
	    or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
	    or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));

	    // The end-date group mirrors the start-date group with GE in place of LE, so a date equal
	    // to dataFimVigencia still passes.
	    RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
	    orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
	    orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
	    // The AND keeps either null alternative from satisfying the whole window on its own. For
	    // example, a null start with an end date before data still fails, because the end-date
	    // group is false.
	    RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
	    and.add(or);
	    and.add(orFim);
	    query.getQueryObject().getGroup().add(and);
	    return true;
	}

    };

    /**
     * Constants without their own getComboTO, such as the id and vigencia ones, get this
     * two-argument form with the ordinal as id, so declaration order matters.
     */
    public ComboTO getComboTO() {
	return new ComboTO(ordinal(), name());
    }

    @Override
    public boolean equalsIgnoreCase(final String fieldName) {
	return name().equalsIgnoreCase(fieldName);
    }

    /**
     * Default hooks return true without touching the query, so calling a hook that a constant does
     * not override leaves the query unchanged.
     */
    public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	return true;
    };

    public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	return true;
    }

    public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	return true;
    }

    /**
     * VIGENCIA and VIGENCIAOUSEMVIGENCIA are the only overrides; every other constant ignores the
     * date.
     */
    public boolean vigencia(final QueryBuilder<?> query, final Date data) {
	return true;
    }

    public static List<ComboTO> getFiltroDiretoList() {
	List<ComboTO> retorno = new ArrayList<ComboTO>();

	// The list includes the id and vigencia constants too, each with its ordinal as id.
	for (EPedidoConfigOperacaoTipoPedido tabela : EPedidoConfigOperacaoTipoPedido.values()) {
	    retorno.add(tabela.getComboTO());
	}

	return retorno;
    }

}
