/*
 * Maps each selectable field of an operation price-table record to the restriction it places on a
 * QueryBuilder, one enum constant per field. Constants fall into groups that each override a
 * different hook. Id fields override the three-argument addRestriction, text and decimal fields
 * the two-argument addRestriction, the active flag addIdnRestriction, and the two validity modes
 * vigencia. Any hook a constant leaves alone adds nothing and returns true, so the caller must
 * dispatch to the hook matching the field's kind. getFiltroDiretoList builds ComboTO entries for
 * selection lists, optionally leaving out chosen constants.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoTabelaPreco implements ITabela {
    TABELAPRECO_IDTABELAPRECO {
	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
	    // Joins the tabelaPreco association and compares its idTabelaPreco with the given id,
	    // returning the helper's result unchanged.
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
	}
    }, OPERACAO_IDOPERACAO {
	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
	}
    }, OPERACAO_SGLOPERACAO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // The text match runs on a property of the joined operacao association and passes
	    // Operacao.class as the entity type. CODIGO and DESCRICAO pass OperacaoTabelaPreco.class
	    // instead, because those properties belong to the record itself.
	    return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class);
	}
    }, OPERACAO_SGLTIPOOPERACAO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class);
	}
    }, OPERACAO_IDNATIVO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addIdnRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // The active flag is read from the operacao association, not from the price-table record.
	    return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
	}
    }, VALOR {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // Numeric comparison on the record's own valor column; the other decimal constants below
	    // differ only in the property name.
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
	}
    }, QUANTIDADEMINIMA {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
	}
    }, QUANTIDADEMAXIMA {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMaxima");
	}
    }, VALORMINIMO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
	}
    }, VALORMAXIMO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
	}
    }, PERCENTUALBASECALCULO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualBaseCalculo");
	}
    }, CODIGO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "codigo", OperacaoTabelaPreco.class);
	}
    }, DESCRICAO {
	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(this.ordinal(), this.name(), true, true);
	}

	@Override
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "descricao", OperacaoTabelaPreco.class);
	}
    }, VIGENCIA {
	// Both bounds are inclusive: with data on the 10th, a record running from the 1st to the 10th
	// still matches.
	@Override
	public boolean vigencia(QueryBuilder<?> query, final Date data) {
	    // Registro vigente na data informada
	    query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
	    // Both restrictions go straight into the top-level group, so they combine with the other
	    // filters however that group joins its members.
	    query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
	    return true;
	}
    }, VIGENCIAOUSEMVIGENCIA {
	// The date checks are built in a group of their own. That whole group is then added to the
	// top-level group as a single restriction, so it combines with the other filters as one unit.
	@Override
	public boolean vigencia(QueryBuilder<?> query, final Date data) {
	    // Registro sem data de vigência ou vigente na data informada
	    RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
	    or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
	    or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
	    // Each date is either absent or within its bound, so both groups are joined by and.
	    RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
	    orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
	    orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
	    // The check works out to (inicio null or inicio <= data) and (fim null or fim >= data).
	    // For example, with data on the 10th, a record with no start date and an end on the 15th
	    // matches, while one ending on the 9th does not.
	    RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
	    and.add(or);
	    and.add(orFim);
	    query.getQueryObject().getGroup().add(and);
	    return true;
	}
    };

    /**
     * The ordinal is the entry's key, so the declaration order of the constants must stay stable
     * for stored selections to keep meaning the same field.
     */
    public ComboTO getComboTO() {
	return new ComboTO(this.ordinal(), this.name());
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
	return this.name().equalsIgnoreCase(fieldName);
    }

    /**
     * This is the no-op default for every constant except the text and decimal fields, which
     * override it.
     */
    public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	return true;
    }

    /**
     * Constants other than VIGENCIA and VIGENCIAOUSEMVIGENCIA ignore the date and report true.
     */
    public boolean vigencia(QueryBuilder<?> query, final Date data) {
	return true;
    }

    public boolean addIdnRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	return true;
    }

    public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
	return true;
    }

    /**
     * Lists every constant, the validity modes included, in declaration order.
     */
    public static List<ComboTO> getFiltroDiretoList() {
	List<ComboTO> retorno = new ArrayList<>();
	for (EPedidoConfigOperacaoTabelaPreco e : EPedidoConfigOperacaoTabelaPreco.values()) {
	    retorno.add(e.getComboTO());
	}
	return retorno;
    }

    /**
     * Calling this with no arguments gives the same list as the no-argument overload, and a
     * constant named more than once is still removed just once.
     */
    public static List<ComboTO> getFiltroDiretoList(EPedidoConfigOperacaoTabelaPreco... invalidos) {
	List<ComboTO> retorno = new ArrayList<>();
	List<EPedidoConfigOperacaoTabelaPreco> invalidosList = Arrays.asList(invalidos);
	for (EPedidoConfigOperacaoTabelaPreco e : EPedidoConfigOperacaoTabelaPreco.values()) {
	    // Membership is tested with a linear scan of the excluded list, which is enough for this
	    // small set of constants.
	    if (!invalidosList.contains(e)) {
		retorno.add(e.getComboTO());
	    }
	}
	return retorno;
    }

}
