/*
 * Describes the operation header fields offered as order-configuration filters and turns a chosen
 * field into query restrictions. Each constant supplies a combo entry from its ordinal and name
 * and overrides one hook. Text and BigDecimal constants add a filter-driven restriction through
 * QueryRestriction, IDNATIVO adds an id restriction, and the two vigência constants add date-range
 * restrictions. A hook left at its base form returns true without touching the query. Static
 * helpers list the constants as combo entries and map link-entity names (Operacao plus nine
 * related entities) to numbered entries and to the related enums' filter lists.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.operacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigOperacaoCondiPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigOperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigOperacaoLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigOperacaoSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigOperacaoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigOperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigOperacaoTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigOperacaoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigOperacaoUsuario;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacao {
	/** Descrição da Operação */
	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		// Text columns pass Operacao.class along with the field name, while the quantity and value
		// constants below use the BigDecimal form, which takes no entity class.
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", Operacao.class);
		}
	},
	/** Sigla Tipo Operação */
	SGLTIPOOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoOperacao", Operacao.class);
		}
	},
	/** Sigla Operação */
	SGLOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sglOperacao", Operacao.class);
		}
	},
	/** Tipo de Valor */
	SGLTIPOVALOR {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoValor", Operacao.class);
		}
	},
	/** Quantidade Padrão */
	QUANTIDADE {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// The same BigDecimal call serves all six quantity and value constants; only the
			// column name differs.
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidade");
		}
	},
	/** Quantidade Mínima */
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
	/** Quantidade Máxima */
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
	/** Valor Padrão */
	VALOR {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
		}
	},
	/** Valor Mínimo */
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
	/** Valor Máximo */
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
	/** Vigência */
	VIGENCIA {
		// Adds no null check, unlike VIGENCIAOUSEMVIGENCIA. Example: with inicioVigencia 5 and
		// fimVigencia 20, date 10 meets both bounds, while date 25 fails the fimVigencia check.
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Each bound goes into the query's top group as its own entry rather than inside a
			// subgroup.
			query.getQueryObject().getGroup().add(
				new Restriction(IRestriction.LE, "inicioVigencia", data)
			);
			
			query.getQueryObject().getGroup().add(
				new Restriction(IRestriction.GE, "fimVigencia", data)
			);
			return true;
		}
	},
	/** Vigência Ou Sem Vigência */
	VIGENCIAOUSEMVIGENCIA {
		// Worked case: with inicioVigencia null and fimVigencia 20, date 10 passes the first group
		// through IS_NULL and the second through GE. Date 25 fails the second group, because the
		// end is neither null nor at or after 25.
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// início sem data ou até a data, e fim sem data ou a partir da data
			final RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			// IS_NULL restrictions pass null as the value, since only the column is tested.
			or.add(new Restriction(IRestriction.IS_NULL, "inicioVigencia", null));
			or.add(new Restriction(IRestriction.LE, "inicioVigencia", data));
			
			final RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
			orFim.add(new Restriction(IRestriction.IS_NULL, "fimVigencia", null));
			orFim.add(new Restriction(IRestriction.GE, "fimVigencia", data));
			
			// Both groups must hold. Their group is added to the query's top group as a single
			// entry.
			final RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(or);
			and.add(orFim);
			query.getQueryObject().getGroup().add(and);
			return true;
		}
	},
	/** Id do Ativo */
	IDNATIVO {
		// Among this enum's constants, IDNATIVO is the only one that overrides addIdnRestriction.
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	};

	/**
	 * VIGENCIA and VIGENCIAOUSEMVIGENCIA do not override this two-argument form. Every other
	 * constant returns the four-argument entry with two true flags.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * No constant in this enum overrides the three-argument form, so every call returns true and
	 * leaves the query unchanged.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	/**
	 * Only IDNATIVO overrides this. Calls on the other constants return true with no restriction
	 * added.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * This is overridden by the four text constants and the six BigDecimal constants. The vigência
	 * constants and IDNATIVO keep this version, which returns true.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * This is overridden only by VIGENCIA and VIGENCIAOUSEMVIGENCIA, so the date argument is
	 * ignored for all other constants.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	/**
	 * All 13 constants are included, the vigência ones too. Ordinals run from 0 for DESCRICAO to
	 * 12 for IDNATIVO.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();

		for (final EPedidoConfigOperacao e : EPedidoConfigOperacao.values()) {
			retorno.add(e.getComboTO());
		}

		return retorno;
	}

	/**
	 * The numbers 1 to 10 and the names here must stay in step with getComboTOEntidadeVinculo, and
	 * the names must also match the strings tested in getFiltrosNivel. Renaming or renumbering one
	 * without the others breaks the mapping.
	 */
	public static List<ComboTO> getTabelaVinculoList(){
		final List<ComboTO> retorno = new ArrayList<>();
		
		retorno.add(new ComboTO(1L, "Operacao"));
		retorno.add(new ComboTO(2L, "OperacaoCondiPagamento"));
		retorno.add(new ComboTO(3L, "OperacaoLocal"));
		retorno.add(new ComboTO(4L, "OperacaoSegmento"));
		retorno.add(new ComboTO(5L, "OperacaoTabelaPreco"));
		retorno.add(new ComboTO(6L, "OperacaoTipoCobranca"));
		retorno.add(new ComboTO(7L, "OperacaoTipoPedido"));
		retorno.add(new ComboTO(8L, "OperacaoUsuario"));
		retorno.add(new ComboTO(9L, "OperacaoGrupoProdutoUF"));
		retorno.add(new ComboTO(10L, "OperacaoTipoProduto"));
		
		return retorno;
	}
	
	/**
	 * Matches the level name regardless of case, for example "operacaolocal" returns
	 * EPedidoConfigOperacaoLocal's list. OperacaoSegmento and OperacaoTipoProduto pass their
	 * OPERACAO_IDOPERACAO constant to their list builders. An unknown name yields a new empty
	 * list, and a null name throws NullPointerException from equalsIgnoreCase.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel){
		return nivel.equalsIgnoreCase("Operacao") ? getFiltroDiretoList() :
			nivel.equalsIgnoreCase("OperacaoCondiPagamento") ? EPedidoConfigOperacaoCondiPagamento.getFiltroDiretoList() :
				nivel.equalsIgnoreCase("OperacaoLocal") ? EPedidoConfigOperacaoLocal.getFiltroDiretoList() :
					nivel.equalsIgnoreCase("OperacaoSegmento") ? EPedidoConfigOperacaoSegmento.getFiltroDiretoList(EPedidoConfigOperacaoSegmento.OPERACAO_IDOPERACAO) :
						nivel.equalsIgnoreCase("OperacaoTabelaPreco") ? EPedidoConfigOperacaoTabelaPreco.getFiltroDiretoList() :
							nivel.equalsIgnoreCase("OperacaoTipoCobranca") ? EPedidoConfigOperacaoTipoCobranca.getFiltroDiretoList() :
								nivel.equalsIgnoreCase("OperacaoTipoPedido") ? EPedidoConfigOperacaoTipoPedido.getFiltroDiretoList() :
									nivel.equalsIgnoreCase("OperacaoUsuario") ? EPedidoConfigOperacaoUsuario.getFiltroDiretoList() :
										nivel.equalsIgnoreCase("OperacaoGrupoProdutoUF") ? EPedidoConfigOperacaoGrupoProdutoUF.getFiltroDiretoList() :
											nivel.equalsIgnoreCase("OperacaoTipoProduto") ? EPedidoConfigOperacaoTipoProduto.getFiltroDiretoList(EPedidoConfigOperacaoTipoProduto.OPERACAO_IDOPERACAO) :
												new ArrayList<>();
	}
	
	/**
	 * Returns a new entry with the same number and canonical name as the one in
	 * getTabelaVinculoList. For example, "OPERACAOUSUARIO" gives 8 with "OperacaoUsuario". Unlike
	 * getFiltrosNivel, an unknown name gives null rather than an empty result, and a null name
	 * throws NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		return nomeEntidadeVinculo.equalsIgnoreCase("Operacao") ? new ComboTO(1L, "Operacao") :
			nomeEntidadeVinculo.equalsIgnoreCase("OperacaoCondiPagamento") ? new ComboTO(2L, "OperacaoCondiPagamento") :
				nomeEntidadeVinculo.equalsIgnoreCase("OperacaoLocal") ? new ComboTO(3L, "OperacaoLocal") :
					nomeEntidadeVinculo.equalsIgnoreCase("OperacaoSegmento") ? new ComboTO(4L, "OperacaoSegmento") :
						nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTabelaPreco") ? new ComboTO(5L, "OperacaoTabelaPreco") :
							nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoCobranca") ? new ComboTO(6L, "OperacaoTipoCobranca") :
								nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoPedido") ? new ComboTO(7L, "OperacaoTipoPedido") :
									nomeEntidadeVinculo.equalsIgnoreCase("OperacaoUsuario") ? new ComboTO(8L, "OperacaoUsuario") :
										nomeEntidadeVinculo.equalsIgnoreCase("OperacaoGrupoProdutoUF") ? new ComboTO(9L, "OperacaoGrupoProdutoUF") :
											nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoProduto") ? new ComboTO(10L, "OperacaoTipoProduto") :
												null;
	}

}
