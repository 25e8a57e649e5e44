/*
 * Lists the filterable fields of CondicaoPagamento for the order configurator and turns a chosen
 * field plus a WsConfigPedidoFiltro into a restriction on a QueryBuilder. Each constant overrides
 * exactly one of four hooks: the two-argument addRestriction, the three-argument addRestriction,
 * addIdnRestriction or vigencia. Each override delegates to a new QueryRestriction with the entity
 * property name. The other hooks keep the enum-level defaults, which add nothing and return true.
 * The static methods build combo lists: this enum's own fields, the six linked tables under fixed
 * ids, and, through getFiltrosNivel, the field list of whichever related enum a table name
 * selects.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigTabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigTipoCobraCondPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedCondPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigCondicaoPagamento implements ITabela {
	CODIGO {
		@Override
		public ComboTO getComboTO() {
			// The id is the ordinal, so reordering constants or inserting one shifts the id of
			// every later entry in the combo list.
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// Text fields pass CondicaoPagamento.class along with the property name; the numeric
			// and flag fields below do not. The boolean from QueryRestriction is returned to the
			// caller unchanged.
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", CondicaoPagamento.class);
		}
	},
	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", CondicaoPagamento.class);
		}
	},
	/**
	 * This field needs an Identity, so it overrides the three-argument addRestriction. The
	 * restriction is built against the localFilial association and its localFilial.idLocal path.
	 */
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	SGLTIPOCONDICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoCondicao", CondicaoPagamento.class);
		}
	},
	/**
	 * Flag fields go through addIdnRestriction instead of addRestriction, so calling the
	 * two-argument addRestriction on these constants adds nothing to the query.
	 */
	IDNDISPPRIMEIROPEDIDO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnDispPrimeiroPedido");
		}
	},
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	},
	/**
	 * Whole-number fields use addLongRestriction. From PERCENTUALDESCONTO on, the percentage,
	 * value and term fields use addBigDecimalRestriction.
	 */
	NUMEROPARCELAS {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addLongRestriction(query, filtro, "numeroParcelas");
		}
	},
	NUMEROPARCELASMAXIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addLongRestriction(query, filtro, "numeroParcelasMaximo");
		}
	},
	NUMERODIASPRIPARCELA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addLongRestriction(query, filtro, "numeroDiasPriParcela");
		}
	},
	DIAFIXOPARCELA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addLongRestriction(query, filtro, "diaFixoParcela");
		}
	},
	NUMERODIASENTREPARCELAS {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addLongRestriction(query, filtro, "numeroDiasEntreParcelas");
		}
	},
	PERCENTUALDESCONTO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualDesconto");
		}
	},
	PERCENTUALACRESCIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualAcrescimo");
		}
	},
	PERCENTUALJUROS {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualJuros");
		}
	},
	VALORMINIMOPARCELA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimoParcela");
		}
	},
	VALORMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
		}
	},
	PRAZOMEDIO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "prazoMedio");
		}
	},
	/**
	 * Filters on the same prazoMedio property as PRAZOMEDIO; only the constant name and ordinal
	 * differ.
	 */
	PRAZOMEDIO_LOCAL {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "prazoMedio");
		}
	},
	PRAZOSUGERIDO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "prazoSugerido");
		}
	},
	PRAZOMAXIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "prazoMaximo");
		}
	},
	/**
	 * This is the only constant with a vigencia override; every other constant keeps the default,
	 * which leaves the query untouched.
	 */
	DATABASECONDICAO {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Adds an LE and a GE restriction on dataBaseCondicao to the query's current group,
			// both compared against the same date.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataBaseCondicao", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataBaseCondicao", data));
			return true;
		}
	}, LOCALCONDICAOPAGAMENTO_SEGMENTO {
		// Selects condition records through LocalCondicaoPagamento. The subquery projects
		// condicaoPagamento for rows whose segmento.idSegmento equals the given id, and the outer
		// query keeps rows whose idCondicaoPagamento is in that set. A null id fails with a
		// NullPointerException at longValue.
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(LocalCondicaoPagamento.class);
			subQuery.addProjection("condicaoPagamento");
			subQuery.field("segmento.idSegmento", id.longValue());
			if (filtro.getIdnValorNull() == 1L) {
				query.in("idCondicaoPagamento", subQuery);
			} else {
				query.in("idCondicaoPagamento", subQuery);
			}
			// Returns true whatever filtro holds, once the IN restriction has been added.
			return true;
		}
	};

	/**
	 * Matches a field name case-insensitively against the constant name; for example "idnativo"
	 * matches IDNATIVO.
	 */
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Default combo entry with only the ordinal and the name, used by constants that do not
	 * override it.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	/**
	 * The default hooks add nothing to the query and return true, so a constant that does not
	 * override a hook is a no-op for that hook.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * Builds one entry per constant in declaration order, each through that constant's own
	 * getComboTO, so the ids run from 0 to values().length - 1.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigCondicaoPagamento e : EPedidoConfigCondicaoPagamento.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	/**
	 * Assigns fixed ids 1 to 6 to the linked tables. getComboTOEntidadeVinculo must return the
	 * same id and name pairs, so the two methods have to change together.
	 */
	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();

		retorno.add(new ComboTO(1L, "CondicaoPagamento"));
		retorno.add(new ComboTO(2L, "LocalCondicaoPagamento"));
		retorno.add(new ComboTO(3L, "TabelaPrecoCondicaoPagto"));
		retorno.add(new ComboTO(4L, "TipoCobraCondPagamento"));
		retorno.add(new ComboTO(5L, "TipoPedCondPagamento"));
		retorno.add(new ComboTO(6L, "OperacaoCondiPagamento"));

		return retorno;
	}

	/**
	 * Looks up one linked-table entry case-insensitively; for example "tipopedcondpagamento" gives
	 * id 5 with its canonical name. An unknown name returns null, and a null argument throws
	 * NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		return nomeEntidadeVinculo.equalsIgnoreCase("CondicaoPagamento") ? new ComboTO(1L, "CondicaoPagamento")
				: nomeEntidadeVinculo.equalsIgnoreCase("LocalCondicaoPagamento") ? new ComboTO(2L, "LocalCondicaoPagamento")
						: nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoCondicaoPagto") ? new ComboTO(3L, "TabelaPrecoCondicaoPagto")
								: nomeEntidadeVinculo.equalsIgnoreCase("TipoCobraCondPagamento") ? new ComboTO(4L, "TipoCobraCondPagamento")
										: nomeEntidadeVinculo.equalsIgnoreCase("TipoPedCondPagamento") ? new ComboTO(5L, "TipoPedCondPagamento")
												: nomeEntidadeVinculo.equalsIgnoreCase("OperacaoCondiPagamento") ? new ComboTO(6L, "OperacaoCondiPagamento") : null;
	}

	/**
	 * Routes a table name, case-insensitively, to the getFiltroDiretoList of the matching enum. An
	 * unknown name yields a new empty list, and a null name throws NullPointerException. The set
	 * of names matches getTabelaVinculoList, although the checks run in a different order.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		return nivel.equalsIgnoreCase("CondicaoPagamento") ? getFiltroDiretoList()
				: nivel.equalsIgnoreCase("LocalCondicaoPagamento") ? EPedidoConfigLocalCondicaoPagamento.getFiltroDiretoList()
						: nivel.equalsIgnoreCase("OperacaoCondiPagamento") ? EPedidoConfigOperacaoCondiPagamento.getFiltroDiretoList()
								: nivel.equalsIgnoreCase("TabelaPrecoCondicaoPagto") ? EPedidoConfigTabelaPrecoCondicaoPagto.getFiltroDiretoList()
										: nivel.equalsIgnoreCase("TipoCobraCondPagamento") ? EPedidoConfigTipoCobraCondPagamento.getFiltroDiretoList()
												: nivel.equalsIgnoreCase("TipoPedCondPagamento") ? EPedidoConfigTipoPedCondPagamento.getFiltroDiretoList()
														: new ArrayList<ComboTO>();
	}

}
