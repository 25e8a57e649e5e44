/*
 * Describes the filterable fields of the stock-type table and how each one narrows a query. Text
 * fields override the two-argument addRestriction and flag fields override addIdnRestriction, each
 * passing its attribute name to a new QueryRestriction; every other hook keeps the base version
 * that returns true without touching the query. The static methods expose the fields as ComboTO
 * entries and route the two link levels, TipoEstoque to this enum and LocalTipoEstoque to
 * EPedidoConfigProdutoLocalTipoEstoque.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipoestoque;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigProdutoTipoEstoque implements ITabela {

	DESCRICAO 
	{
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoEstoque.class);
		}
	},
	SGLTIPOESTOQUE 
	{
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoEstoque", TipoEstoque.class);
		}
	},
	IDNATIVO 
	{
		// Flag fields pass two extra true arguments to ComboTO, so IDNATIVO, with ordinal 2,
		// becomes ComboTO(2, "IDNATIVO", true, true), while the text fields use the two-argument
		// form.
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	IDNDISPONIVELPARAPEDIDO 
	{
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnDisponivelParaPedido");
		}
	};

	public ComboTO getComboTO() 
	{
		return new ComboTO(this.ordinal(), this.name());
	}

	/**
	 * Compares the constant name ignoring case, so a field name such as "sglTipoEstoque" matches
	 * SGLTIPOESTOQUE.
	 */
	@Override
	public boolean equalsIgnoreCase(String fieldName) 
	{
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * No constant overrides this, so an id filter never changes the query for this table.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
	{
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
	{
		return true;
	}

	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
	{
		return true;
	}
	
	/**
	 * Only DESCRICAO and SGLTIPOESTOQUE override this; the two flag fields keep this default.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
	{
		return true;
	}
	
	public boolean vigencia(QueryBuilder<?> query, Date data)
	{
		return true;
	}
	
	
	public static List<ComboTO> getFiltroDiretoList()
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigProdutoTipoEstoque[] values = values();
		for (EPedidoConfigProdutoTipoEstoque e : values)  retorno.add(e.getComboTO());
		
		return retorno;
	}


	
	/**
	 * The ids 1 and 2 here must stay in step with the ids that getComboTOEntidadeVinculo below
	 * returns for the same names.
	 */
	public static List<ComboTO> getTabelaVinculoList()
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		retorno.add(new ComboTO(1L, "TipoEstoque"));
		retorno.add(new ComboTO(2L, "LocalTipoEstoque"));
		
		return retorno;
	}


	
	/**
	 * Checks TipoEstoque first, then LocalTipoEstoque, both ignoring case; any other level gives a
	 * new empty list, and a null level throws NullPointerException.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel)
	{
		return 
				nivel.equalsIgnoreCase("TipoEstoque") 		 	? getFiltroDiretoList() :
				nivel.equalsIgnoreCase("LocalTipoEstoque") 		? EPedidoConfigProdutoLocalTipoEstoque.getFiltroDiretoList() : 
				new ArrayList<ComboTO>();
	}

	
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo)
	{
		return 
				nomeEntidadeVinculo.equalsIgnoreCase("TipoEstoque") 				? new ComboTO(1L, "TipoEstoque") 						:
				nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoEstoque") 			? new ComboTO(2L, "LocalTipoEstoque") 					: 				null;
	}

}
