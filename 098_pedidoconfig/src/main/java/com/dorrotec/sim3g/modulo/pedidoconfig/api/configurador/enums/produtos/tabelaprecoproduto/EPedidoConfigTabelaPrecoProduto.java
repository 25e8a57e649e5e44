/*
 * Maps each filter field of the price-table-product order configuration to the query restriction
 * it adds. Each constant overrides one or more hooks: id filters, numeric filters, flag filters,
 * IN filters on a subquery, or the validity-date check. The hooks it does not override fall back
 * to defaults that leave the query untouched and return true. Overridden hooks add restrictions to
 * the QueryBuilder's top-level group, mostly through a new QueryRestriction helper. The static
 * methods build combo lists: one entry per constant, the two linkable entity levels, and the
 * filters for a given level, which for OperacaoTabPreProduto come from
 * EPedidoConfigOperacaoTabPreProduto.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implements ITabela, so the same hook methods can be called on this enum and on sibling enums
 * without the caller knowing which table it is filtering.
 */
public enum EPedidoConfigTabelaPrecoProduto implements ITabela {

	/**
	 * Id-filter constants pass two things to addIdRestriction: the association name and the
	 * property path of its id. The Identity argument supplies the value being matched.
	 */
	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	/**
	 * Builds exactly the same restriction as IDUSUARIOLOGADO, so the two constants differ only in
	 * the name that equalsIgnoreCase matches.
	 */
	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	},
	TABELAPRECO_IDTABELAPRECO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
		}
	},
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	PARCEIRO_IDPARCEIRO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	/**
	 * Uses the plain grupoParceiro path, so it adds the same restriction as
	 * GRUPOPARCEIRO_IDGRUPOPARCEIRO.
	 */
	PARCEIRO_IDGRUPOPARCEIRO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoParceiro", "grupoParceiro.idGrupoParceiro");
		}
	},
	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	GRUPOPARCEIRO_IDGRUPOPARCEIRO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoParceiro", "grupoParceiro.idGrupoParceiro");
		}
	},
	/**
	 * Both LOCALFILIAL_IDCIDADE and LOCAL_IDCIDADE pass the bare cidade path, so their
	 * restrictions are identical. The same holds for the LOCAL and LOCALFILIAL variants of
	 * tipologia, unidadeFederativa and regiao.
	 */
	LOCALFILIAL_IDCIDADE {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "cidade", "cidade.idCidade");
		}
	},
	LOCAL_IDCIDADE {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "cidade", "cidade.idCidade");
		}
	},
	LOCAL_IDTIPOLOGIA {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},
	TIPOLOGIA_IDTIPOLOGIA {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},
	LOCALFILIAL_IDTIPOLOGIA {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},
	TIPOPEDIDO_IDTIPOPEDIDO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},
	LOCALFILIAL_IDUNIDADEFEDERATIVA {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFederativa", "unidadeFederativa.idUnidadeFederativa");
		}
	},
	LOCAL_IDUNIDADEFEDERATIVA {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFederativa", "unidadeFederativa.idUnidadeFederativa");
		}
	},
	CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "classificacaoParceiro", "classificacaoParceiro.idClassificacaoParceiro");
		}
	},
	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	LOCALFILIAL_IDREGIAO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "regiao", "regiao.idRegiao");
		}
	},
	LOCAL_IDREGIAO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "regiao", "regiao.idRegiao");
		}
	},
	/**
	 * Only vigencia is overridden here. The id and numeric hooks keep their no-op defaults, so
	 * validity is filtered by calling vigencia explicitly with the reference date.
	 */
	VIGENCIA {
		@Override
		public boolean vigencia(final QueryBuilder<?> query, final Date data) {
			// The two comparisons are added as separate entries of the query's top-level group,
			// not wrapped in their own group. Both bounds are inclusive: a row whose
			// dataInicioVigencia or dataFimVigencia equals data still passes.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}
	},
	/**
	 * Unlike VIGENCIA, rows with no start date or no end date are not dropped by the comparisons.
	 * Each missing bound is accepted explicitly through IS_NULL.
	 */
	VIGENCIAOUSEMVIGENCIA {
		@Override
		public boolean vigencia(final QueryBuilder<?> query, final Date data) {
			// Each vigencia date is either absent or satisfies the check VIGENCIA adds for it.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			// IS_NULL compares against nothing, so the value argument is null.
			or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
			or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
			orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
			orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			// The two OR groups go inside an AND group, which is then added as one entry, so their
			// alternatives cannot mix with the outer group's other restrictions. Example: start
			// null and end earlier than data, so the first OR passes, the second OR fails, and the
			// row is excluded.
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(or);
			and.add(orFim);
			query.getQueryObject().getGroup().add(and);
			return true;
		}		
	},
	/**
	 * Numeric constants pass the two extra true flags to ComboTO, unlike the two-argument default.
	 * They filter by handing addBigDecimalRestriction the entity property name; the value to
	 * compare comes from filtro.
	 */
	PRECO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			// The property name must match the entity field exactly, since it is passed as a plain
			// string.
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "preco");
		}
	},
	PRECOMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "precoMinimo");
		}
	},
	PRECOMAXIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "precoMaximo");
		}
	},
	PRECOCUSTO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "precoCusto");
		}
	},
	PRECOFLEX {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "precoFlex");
		}
	},
	FATORGERACAOFLEX {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "fatorGeracaoFlex");
		}
	},
	FATORCONSUMOFLEX {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "fatorConsumoFlex");
		}
	},
	PRECOMERCADOCONSUMIDOR {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "precoMercadoConsumidor");
		}
	},
	PERCENTUALOPERACIONAL {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualOperacional");
		}
	},
	PERCENTUALRENTABILIDADE {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualRentabilidade");
		}
	},
	PERCENTUALBASE {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualBase");
		}
	},
	PERCENTUALCOMISSAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualComissao");
		}
	},
	PERCENTUALRENTMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualRentMinimo");
		}
	},
	QUANTIDADEMINIMA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
		}
	},
	QUANTIDADEMAXIMA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMaxima");
		}
	},
	QUANTIDADESUGERIDA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeSugerida");
		}
	},
	/**
	 * DESCONTO is the last numeric constant; like the others, it only overrides getComboTO and the
	 * two-argument addRestriction.
	 */
	DESCONTO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "desconto");
		}
	},
	/**
	 * Flag-style constants use the separate addIdnRestriction hook, which takes no Identity or id
	 * set. The flag's property name is the only extra argument.
	 */
	IDNCALCULOANTECIPACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnCalculoAntecipacao");
		}
	},
	IDNPRECOFIXO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		// Same shape as IDNCALCULOANTECIPACAO, differing only in the property name.
		@Override
			public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addIdnRestriction(query, filtro, "idnPrecoFixo");
			}
	},
	IDNUTILIZALOTE {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnUtilizaLote");
		}
	},
	/**
	 * IN-filter constants receive a subquery builder typed on IQueryBuilder plus a set of ids.
	 * They forward the association name and id path so QueryRestriction can restrict to those ids.
	 */
	PRODUTO_IDPRODUTO {
		@Override
		public boolean addInRestriction(final QueryBuilder<IQueryBuilder> subQuery, final WsConfigPedidoFiltro filtro, final Set<Long> ids) {
			return new QueryRestriction().addInRestriction(subQuery, filtro, "produto", "produto.idProduto", ids);
		}
	},
	PEDIDOPRODUTO_TIPOPEDIDO_IDTIPOPEDIDO {
		@Override
		public boolean addInRestriction(final QueryBuilder<IQueryBuilder> subQuery, final WsConfigPedidoFiltro filtro, final Set<Long> ids) {
			// The path goes through pedidoProduto to its tipoPedido, so both the association and
			// the id path carry the pedidoProduto prefix.
			return new QueryRestriction().addInRestriction(subQuery, filtro, "pedidoProduto.tipoPedido", "pedidoProduto.tipoPedido.idTipoPedido", ids);
		}
	},
	/**
	 * Declared after the IN filters but is a normal id filter through the three-argument
	 * addRestriction.
	 */
	GRUPOPRODUTO_IDGRUPOPRODUTO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}
	},
	/**
	 * The filter value is not compared with the scaling bounds. Only idnValorNull is read, and it
	 * decides whether both bounds must be present or both absent.
	 */
	PRODUTO_FAIXAESCALONAMENTO {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			// Zero requires both faixaEscalonamento bounds to be set. Any other value, for example
			// 1, requires both to be null. A row with only one bound set matches neither branch.
			if (filtro.getIdnValorNull() == 0) {
				and.add(new Restriction(IRestriction.IS_NOT_NULL, "faixaEscalonamentoMaximo", null));
				and.add(new Restriction(IRestriction.IS_NOT_NULL, "faixaEscalonamentoMinimo", null));
			} else {
				and.add(new Restriction(IRestriction.IS_NULL, "faixaEscalonamentoMaximo", null));
				and.add(new Restriction(IRestriction.IS_NULL, "faixaEscalonamentoMinimo", null));
			}
			// Both checks are wrapped in one AND group before being added, so they act as a single
			// restriction in the outer group.
			query.getQueryObject().getGroup().add(and);
			return true;
		}
	},
	/**
	 * The last constant, so its ordinal is the highest id produced by the default getComboTO.
	 */
	INDEXADOR_IDINDEXADOR {
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "indexador", "indexador.idIndexador");
		}
	};

	// ---------------------------------------
	// DEFAULT METHODS
	// ---------------------------------------
	public ComboTO getComboTO() {
		// Uses the ordinal as the combo id and the constant name as the label. Reordering or
		// inserting constants changes the ids of every constant that follows.
		return new ComboTO(this.ordinal(), this.name());
	}
	@Override
	public boolean equalsIgnoreCase(final String fieldName) {
		// Matches field names case-insensitively, so a name such as "preco" selects PRECO.
		return this.name().equalsIgnoreCase(fieldName);
	}
	/**
	 * Each default hook returns true without touching the query. A constant that does not override
	 * a hook therefore contributes nothing when that hook is called.
	 */
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
		return true;
	}
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	/**
	 * The subquery parameter is typed QueryBuilder<IQueryBuilder>, unlike the wildcard
	 * QueryBuilder<?> of the other hooks.
	 */
	public boolean addInRestriction(final QueryBuilder<IQueryBuilder> subQuery, final WsConfigPedidoFiltro filtro, final Set<Long> ids) {
		return true;
	}
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	/**
	 * The default vigencia also adds nothing, so only VIGENCIA and VIGENCIAOUSEMVIGENCIA restrict
	 * on validity dates.
	 */
	public boolean vigencia(final QueryBuilder<?> query, final Date data) {
		return true;
	}
	/**
	 * Builds one entry per constant in declaration order. Each entry comes from that constant's
	 * own getComboTO, so numeric and flag constants carry the two extra true flags.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// Calls values() on each run, which returns a fresh array, and builds a new list each
		// time, so callers can change the result.
		for (EPedidoConfigTabelaPrecoProduto e : EPedidoConfigTabelaPrecoProduto.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
	/**
	 * Lists the two levels with fixed ids 1 and 2. These match the ids that
	 * getComboTOEntidadeVinculo returns for the same names, so the two methods must change
	 * together.
	 */
	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		retorno.add(new ComboTO(1l, "TabelaPrecoProduto"));
		retorno.add(new ComboTO(2l, "OperacaoTabPreProduto"));
		
		return retorno;
	}
	/**
	 * Chooses the filter list by level name, ignoring case. An unknown name returns an empty list,
	 * and a null nivel throws NullPointerException at the first equalsIgnoreCase.
	 */
	public static List<ComboTO> getFiltrosNivel(final String nivel) {
		List<ComboTO> retorno =	new ArrayList<ComboTO>();
		if (nivel.equalsIgnoreCase("TabelaPrecoProduto")) {
			// The list built on the previous line is replaced, so the empty list is kept only when
			// neither name matches.
			retorno = getFiltroDiretoList();
		} else if (nivel.equalsIgnoreCase("OperacaoTabPreProduto")) {
			// The OperacaoTabPreProduto level takes its filters from the sibling enum, not from
			// this one.
			retorno = EPedidoConfigOperacaoTabPreProduto.getFiltroDiretoList();
		}
		return retorno;
	}
	/**
	 * Returns the same id and label pairs as getTabelaVinculoList for a matching name, ignoring
	 * case. An unmatched name returns null, and a null name throws NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(final String nomeEntidadeVinculo) {
		return nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoProduto") ? new ComboTO(1l, "TabelaPrecoProduto")
		     : (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTabPreProduto") ? new ComboTO(2l, "OperacaoTabPreProduto") : null);
	}
}
