/*
 * Describes the filterable fields of the order-type table used in order configuration. Text fields
 * call addTextRestriction against TipoPedido, flag fields call addIdnRestriction and the two
 * numeric fields call addBigDecimalRestriction, each through a new QueryRestriction. Hooks that a
 * constant does not override return true without touching the query. Unlike the stock-type enums,
 * this table has no linked levels, so only getFiltroDiretoList returns entries, while the level
 * and link lookups give an empty list or null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipopedido;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigPedidoProdutoTipoPedido implements ITabela {

	CODIGO 
	{
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", TipoPedido.class);
		}
	},
	DESCRICAO 
	{
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoPedido.class);
		}
	},
	SGLTIPOPEDIDO 
	{
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoPedido", TipoPedido.class);
		}
	},
	IDNATIVO 
	{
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
	},
	IDNCONSOMEFLEXINTEGRAL 
	{
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnConsomeFlexIntegral");
		}
	},
	IDNREQUERVENDEDOR 
	{
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnRequerVendedor");
		}
	},
	IDNASSINATURAOBRIGATORIA 
	{
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAssinaturaObrigatoria");
		}
	},
	/**
	 * The numeric fields filter with addBigDecimalRestriction on quantidadeMinima and valorMinimo,
	 * and like the flag fields they report a four-argument ComboTO.
	 */
	QUANTIDADEMINIMA 
	{
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
		}
	},
	VALORMINIMO 
	{
		@Override
		public ComboTO getComboTO() 
		{
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) 
		{
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
		}
	};
	
	
	/**
	 * Entry ids come from the ordinal, so with ten constants they run from 0 for CODIGO to 9 for
	 * VALORMINIMO; reordering constants shifts those ids.
	 */
	public ComboTO getComboTO() 
	{
		return new ComboTO(this.ordinal(), this.name());
	}

	/**
	 * Compares the name ignoring case, so "valorMinimo" finds VALORMINIMO.
	 */
	@Override
	public boolean equalsIgnoreCase(String fieldName) 
	{
		return this.name().equalsIgnoreCase(fieldName);
	}
	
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
	 * Default for the text and flag fields, which returns true with no restriction added; only
	 * QUANTIDADEMINIMA and VALORMINIMO override it.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
	{
		return true;
	}
	
	public boolean vigencia(QueryBuilder<?> query, Date data)
	{
		return true;
	}
	
	
	/**
	 * Returns all ten constants in declaration order: the first three as plain entries and the
	 * other seven with the two extra true flags.
	 */
	public static List<ComboTO> getFiltroDiretoList()
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigPedidoProdutoTipoPedido[] values = values();
		for (EPedidoConfigPedidoProdutoTipoPedido e : values) 
		{
			retorno.add(e.getComboTO());
		}
		return retorno;
	}


	
	public static List<ComboTO> getTabelaVinculoList()
	{
		return new ArrayList<ComboTO>();
	}


	
	/**
	 * The level argument is never read, so every value, null included, yields a new empty list.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel)
	{
		return new ArrayList<ComboTO>();
	}

	
	/**
	 * Always returns null, whatever the name, because this table defines no linked entity.
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo)
	{
		return null;
	}

}
