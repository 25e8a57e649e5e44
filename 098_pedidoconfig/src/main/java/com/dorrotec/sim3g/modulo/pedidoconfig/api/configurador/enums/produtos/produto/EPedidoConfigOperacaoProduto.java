/*
 * Turns operation-product filter fields into query restrictions. The fields are id links
 * (segmento, parceiro, local, grupoProduto), operation text and active flag, decimal amounts and
 * limits, own text fields, and a validity period checked against a date. Each constant overrides
 * the one hook that suits its kind: single-id addRestriction, value addRestriction,
 * addIdnRestriction or vigencia. Every hook it leaves alone falls back to a base body that returns
 * true and does not touch the query. The id, value and flag hooks all delegate to a new
 * QueryRestriction with the property path. The two vigencia constants instead write Restriction
 * objects straight into the query's root group.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoProduto implements ITabela {

	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// Id-based constants keep the two-argument base ComboTO, unlike the value and text
			// constants below.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},

	PARCEIRO_IDPARCEIRO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},

	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},

	OPERACAO_SGLOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// Operacao.class goes with the dotted path, so the text match is on the joined
			// operation's field, not on OperacaoProduto.
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class);
		}
	},

	OPERACAO_SGLTIPOOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class);
		}
	},

	OPERACAO_IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// The only constant that overrides addIdnRestriction; all other constants return true
			// from it without adding anything.
			return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
		}
	},

	VALOR {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// VALOR, VALORMINIMO, VALORMAXIMO, QUANTIDADEMINIMA, QUANTIDADEMAXIMA and
			// PERCENTUALBASECALCULO all use the same decimal restriction, differing only in the
			// property name passed.
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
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

	VALORMAXIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
		}
		
	},

	QUANTIDADEMINIMA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
		}
		
	},

	QUANTIDADEMAXIMA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMaxima");
		}

	},

	PERCENTUALBASECALCULO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualBaseCalculo");
		}

	},

	CODIGO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// CODIGO, DESCRICAO and OBSERVACAO pass OperacaoProduto.class, because their paths are
			// fields of the root entity itself.
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", OperacaoProduto.class);
		}

	},

	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", OperacaoProduto.class);
		}

	},

	OBSERVACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "observacao", OperacaoProduto.class);
		}
	},

	/**
	 * Adds both date restrictions directly to the query's root group, each compared with the same
	 * date. LE and GE must stay in step with VIGENCIAOUSEMVIGENCIA.
	 */
	VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Nothing groups these two, so they combine under whatever operator the root group
			// already uses.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}
	},

	/**
	 * Builds one outer group (AND) of two inner groups (OR): each date is either null (IS_NULL)
	 * or passes the same check, LE or GE, as in VIGENCIA. Only the outer group is attached to
	 * the query.
	 */
	VIGENCIAOUSEMVIGENCIA {

		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// A null-date row passes both OR groups, because IS_NULL is checked alongside each
			// comparison; here the null is only a placeholder value for IS_NULL.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
			or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));

			RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
			orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
			orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(or);
			and.add(orFim);
			// Nesting keeps each OR limited to its own date. Added flat to the root, the four
			// restrictions would combine under the root group's operator instead.
			query.getQueryObject().getGroup().add(and);
			return true;
		}

	},

	GRUPOPRODUTO_IDGRUPOPRODUTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// The last constant, so its ordinal is the highest; inserting constants above it
			// shifts its ComboTO id.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}

	};

	/**
	 * Used only when called directly; getFiltroDiretoList builds its own ComboTO and ignores both
	 * this default and the per-constant overrides.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * The default for every constant except VIGENCIA and VIGENCIAOUSEMVIGENCIA: it reports true
	 * even though no validity check was added.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}
	
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigOperacaoProduto[] values = EPedidoConfigOperacaoProduto.values();
		for (EPedidoConfigOperacaoProduto e : values)
			retorno.add(new ComboTO(e.ordinal(), e.name(), true, true));
		return retorno;
	}
	
}
