/*
 * Lists the filter fields a table-price-per-product operation configuration can apply to a query.
 * Each constant overrides only the hooks it supports, and every other hook falls back to a base
 * method that leaves the query alone and returns true. The ID, text and idn constants pass a field
 * path to QueryRestriction, while the two vigencia constants add date restrictions straight to the
 * query's root group. getFiltroDiretoList turns every constant into a ComboTO keyed by its
 * ordinal.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoTabPreProduto implements ITabela {

	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// The first string is the relation name and the second is the path of its ID column;
			// OPERACAO_IDOPERACAO follows the same pattern for operacao.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},

	OPERACAO_IDOPERACAO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
		}
	},

	OPERACAO_SGLOPERACAO {
		@Override
		public ComboTO getComboTO() {
			// Only the text and idn constants build their ComboTO with both extra flags set to
			// true; all other constants use the two-argument default further down.
			return new ComboTO(this.ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class);
		}
	},

	OPERACAO_SGLTIPOOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class);
		}
	},

	OPERACAO_IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
		}
	},

	VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// The two checks add an inclusive range test on the root group, so a row matches when
			// dataInicioVigencia <= data <= dataFimVigencia, including a data equal to either end.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}
	},

	VIGENCIAOUSEMVIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Each date is either absent or satisfies the check VIGENCIA adds for it. Only the
			// outer "and" group is attached to the query.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
			or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));

			RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
			orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
			orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(or);
			and.add(orFim);

			query.getQueryObject().getGroup().add(and);
			return true;
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// Matches a field name to a constant regardless of case, so "vigencia" matches VIGENCIA.
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Callers can invoke any hook on any constant, because these defaults only return true. The
	 * overload with an Identity is the one the ID constants override, and the overload without one
	 * is for the text constants.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	/**
	 * Entries follow declaration order, so SEGMENTO_IDSEGMENTO gets ordinal 0 and
	 * VIGENCIAOUSEMVIGENCIA gets 6. Reordering or inserting constants shifts every later ID.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<>();
		for (EPedidoConfigOperacaoTabPreProduto e : EPedidoConfigOperacaoTabPreProduto.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
