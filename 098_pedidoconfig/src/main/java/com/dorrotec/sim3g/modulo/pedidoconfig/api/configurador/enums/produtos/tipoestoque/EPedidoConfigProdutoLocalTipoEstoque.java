/*
 * Maps the filterable fields of the local stock-type link to query restrictions and to combo
 * entries for a filter picker. Each constant overrides the three-argument addRestriction and hands
 * its association name and id path to a new QueryRestriction. The static methods list the
 * constants as ComboTO entries and answer level and link-name lookups for the name
 * LocalTipoEstoque, and EPedidoConfigProdutoTipoEstoque calls getFiltroDiretoList from here for
 * its second level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipoestoque;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigProdutoLocalTipoEstoque implements ITabela {

	PARCEIRO_IDPARCEIRO 
	{
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) 
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	LOCAL_IDLOCAL 
	{
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) 
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	LOCALFILIAL_IDLOCAL 
	{
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) 
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	};

	/**
	 * The id is the ordinal, so reordering or inserting constants changes the ids of later
	 * entries; here PARCEIRO_IDPARCEIRO is 0 and LOCALFILIAL_IDLOCAL is 2.
	 */
	public ComboTO getComboTO() 
	{
		return new ComboTO(this.ordinal(), this.name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) 
	{
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * Default that returns true without touching the query; all three constants override it, so it
	 * only applies to a constant added without its own override.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
	{
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
	{
		return true;
	}

	
	public static List<ComboTO> getFiltroDiretoList()
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigProdutoLocalTipoEstoque[] values = values();
		for (EPedidoConfigProdutoLocalTipoEstoque e : values)  retorno.add(e.getComboTO());
		
		return retorno;
	}


	
	public static List<ComboTO> getTabelaVinculoList()
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		return retorno;
	}


	
	/**
	 * Matching ignores case, so "localtipoestoque" also returns the three entries; any other level
	 * yields an empty list, and a null level throws NullPointerException.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel)
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		if (nivel.equalsIgnoreCase("LocalTipoEstoque"))
		{
			retorno = getFiltroDiretoList();
		}
		return retorno;
	}

	
	/**
	 * Returns null rather than an entry for unknown names, so callers must check the result; a
	 * null name throws NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo)
	{
		return nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoEstoque") ? new ComboTO(1L, "LocalTipoEstoque") : null;
	}

}
