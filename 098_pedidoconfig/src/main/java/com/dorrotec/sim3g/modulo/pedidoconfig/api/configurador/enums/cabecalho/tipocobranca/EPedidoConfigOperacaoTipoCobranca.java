/*
 * Lists the filter fields of the OperacaoTipoCobranca level and turns each into a condition on a
 * QueryBuilder. Id constants restrict by association id, text constants by a path under operacao
 * checked with Operacao.class, and flag and BigDecimal constants by a single property. The two
 * validity constants add date conditions through vigencia. Each constant overrides exactly one of
 * the four restriction hooks, and some also override getComboTO; the other hooks keep defaults
 * that return true and leave the query as it is, so a caller can run all four on any constant.
 * Both getFiltroDiretoList overloads turn the constants into combo entries keyed by ordinal.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca;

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
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoTipoCobranca implements ITabela {

	/**
	 * Atencao!! Nao mudar a ordem dos itens impactara no banco de dados. 
	 */
	TIPOCOBRANCA_IDTIPOCOBRANCA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoCobranca", "tipoCobranca.idTipoCobranca");
    	}
	},
	SEGMENTO_IDSEGMENTO {
		// There is no @Override here, but the signature matches the three-argument addRestriction,
		// so it still replaces the default.
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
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
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// This uses the two-argument addRestriction, so unlike the id constants above it takes
			// no Identity and reads its value from the filter alone.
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
	VALOR {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// The numeric filter is on the valor property itself rather than on an association;
			// VALORMINIMO, VALORMAXIMO and PERCENTUALBASECALCULO repeat this with their own
			// property.
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
		}
	},
	VALORMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
		}
	},
	VALORMAXIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
		}
	},
	PERCENTUALBASECALCULO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualBaseCalculo");
		}
	},
	
	VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Both conditions go straight into the query's top-level group, so a row matches only
			// when dataInicioVigencia <= data <= dataFimVigencia. For data on day 10, a row valid
			// from day 5 to day 20 passes, and one ending on day 8 fails.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}},
		
	VIGENCIAOUSEMVIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Unlike VIGENCIA, nothing is added to the query until the end. Each date is either
			// null or passes the same comparison as in VIGENCIA. Both groups are gathered in one
			// group, and only that group is added, as a single entry.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
			or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			
			RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
			orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
			orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			// Worked case: a row with a null dataInicioVigencia and a dataFimVigencia before data
			// passes the first OR group but fails the second, so the AND group excludes it. A row
			// with both dates null passes.
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(or);
			and.add(orFim);
			query.getQueryObject().getGroup().add(and);
			return true;
		}
	}
	
	; //ENUM END.............................................................................................

	
	
	/**
	 * The combo id is the ordinal, from TIPOCOBRANCA_IDTIPOCOBRANCA at 0 to VIGENCIAOUSEMVIGENCIA
	 * at 11. The id constants and both validity constants use this two-argument form.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), name());
	}
	

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	
	/**
	 * Defaults for the four hooks: each returns true and adds nothing, so when a hook runs, only a
	 * constant that overrides it changes the query.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {return true;}
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}
	public boolean vigencia(QueryBuilder<?> query, Date data) {return true;}

	
	
	/**
	 * Retorna os filtros que podem ser usados na tela direto.
	 * @return List<ComboTO>
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigOperacaoTipoCobranca[] values = EPedidoConfigOperacaoTipoCobranca.values();
		for(EPedidoConfigOperacaoTipoCobranca e : values) {
			retorno.add(e.getComboTO());
		}
		
		return retorno;
	}
	
	
	/**
	 * Retorna os filtros que podem ser usados na visao, excluindo os invalidos.
	 * @param invalidos os enums a serem ignorados.
	 * @return List<ComboTO>
	 */
	public static List<ComboTO> getFiltroDiretoList(EPedidoConfigOperacaoTipoCobranca... invalidos) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigOperacaoTipoCobranca[] values = EPedidoConfigOperacaoTipoCobranca.values();
		// A call with no arguments binds to the no-argument overload, so this one runs only when
		// given at least one constant or an explicit array. getFiltrosNivel passes
		// TIPOCOBRANCA_IDTIPOCOBRANCA, which leaves entries for ordinals 1 to 11.
		List<EPedidoConfigOperacaoTipoCobranca> invalidosList = Arrays.asList(invalidos);
		for(EPedidoConfigOperacaoTipoCobranca e : values) {
			// Enum equality is identity, so repeated constants in invalidos change nothing, and
			// each remaining constant is added once, in declaration order.
			if(!invalidosList.contains(e)) {
				retorno.add(e.getComboTO());
			}
		}
		
		return retorno;
	}
	
	
	
}
