/*
 * Names the ValorMinimoPedido fields that a configured order filter can restrict, and adds the
 * matching restrictions to a query. Each constant inherits no-op hooks that return true and
 * overrides only the one its field needs: a validity-date hook, an IDN, text or decimal
 * restriction, a related-entity id restriction, or an IN restriction on a subquery. The overrides
 * pass the property path to a new QueryRestriction. The static methods expose the constants as
 * ComboTO entries under one linked entity, ValorMinimoPedido, with id 1.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.buscageral.valorminimopedido;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigValorMinimoPedido implements ITabela {
	VIGENCIA{
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data){
			// Both bounds are inclusive, so a row valid from the 1st to the 31st matches a date of
			// the 31st; the two restrictions go straight into the query's top-level group.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}
	},
	VIGENCIAOUSEMVIGENCIA{
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data){
			// The group codes match the ERestrictionType ids: OR for the outer group, AND for each
			// inner one.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			
			// The four AND groups cover each mix of open and set bounds: no dates, only a start
			// not after data, only an end not before data, or both bounds around data; for
			// example, a row that starts before data and has no end matches the second group.
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(new Restriction(IRestriction.IS_NULL,"dataInicioVigencia",null));
			and.add(new Restriction(IRestriction.IS_NULL,"dataFimVigencia",null));
			or.add(and);
			
			and = new RestrictionGroup(IRestriction.AND);
			and.add(new Restriction(IRestriction.LE,"dataInicioVigencia",data));
			and.add(new Restriction(IRestriction.IS_NULL,"dataFimVigencia",null));
			or.add(and);
			
			and = new RestrictionGroup(IRestriction.AND);
			and.add(new Restriction(IRestriction.IS_NULL,"dataInicioVigencia",null));
			and.add(new Restriction(IRestriction.GE,"dataFimVigencia",data));
			or.add(and);
			
			and = new RestrictionGroup(IRestriction.AND);
			and.add(new Restriction(IRestriction.LE,"dataInicioVigencia",data));
			and.add(new Restriction(IRestriction.GE,"dataFimVigencia",data));
			or.add(and);
			
			// The whole OR group goes in as a single element of the top-level group, unlike
			// VIGENCIA, which adds its two restrictions directly.
			query.getQueryObject().getGroup().add(or);
			
			return true;
		}
	},
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			// These three entries use the four-argument ComboTO constructor with two true flags;
			// the other constants use the two-argument form in the shared getComboTO below.
			return new ComboTO(this.ordinal(),this.name(),true,true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	}, 
	CODIGOERP {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(),this.name(),true,true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "codigoERP",ValorMinimoPedido.class);
		}
	},
	VALORMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(),this.name(),true,true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
		}
	},
	GRUPOPRODUTO_IDGRUPOPRODUTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// The first path names the association and the second the id property inside it, which
			// is compared with the caller's id.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}
	},
	TIPOFRETE_IDTIPOFRETE {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoFrete", "tipoFrete.idTipoFrete");
		}
	},
	UNIDADEFEDERATIVA_IDUNIDADEFEDERATIVA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFederativa", "unidadeFederativa.idUnidadeFederativa");
		}
	},
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	},
	PEDPROD_PROD_PRODGRUPOPROD_IDGRUPOPRODUTO {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return new QueryRestriction().addInRestriction(subQuery, filtro, "grupoProduto", "grupoProduto.idGrupoProduto", ids);
		}
	};

	/**
	 * The ordinal serves as the id, so inserting or reordering constants shifts the id of every
	 * later entry.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(),this.name());
	}
	
	/**
	 * Calling a hook on a constant that does not override it leaves the query unchanged and still
	 * returns true.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data){
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}
	
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
		return true;
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		for (EPedidoConfigValorMinimoPedido e : EPedidoConfigValorMinimoPedido.values()) {
			retorno.add(e.getComboTO());
		}
		
		return retorno;
	}
	
	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(new ComboTO(1L,"ValorMinimoPedido"));
		return retorno;
	}
	
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// nivel must not be null, because equalsIgnoreCase is called on it; any level other than
		// ValorMinimoPedido yields an empty list.
		if 		(nivel.equalsIgnoreCase("ValorMinimoPedido")) {
			retorno = getFiltroDiretoList();
		}
		return retorno;
	}
	
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// Uses the same id 1 and name as getTabelaVinculoList; a null argument throws
		// NullPointerException, and any other name gives null.
		return  nomeEntidadeVinculo.equalsIgnoreCase("ValorMinimoPedido") ? new ComboTO(1l, "ValorMinimoPedido") : null;
	}
	
}
