/*
 * Defines the filter fields of a stock-linked table as enum constants, each able to add its own
 * restriction to a query. A caller picks a constant, often by name through equalsIgnoreCase, then
 * calls a restriction method on it. Any method a constant does not override falls back to the base
 * body, which leaves the query untouched and returns true. The static helpers build ComboTO lists
 * for choosing the linking table and the filters of a level, and all of them key on the single
 * level name "Estoque".
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.estoque;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigProdutoEstoque implements ITabela {

	/**
	 * Overrides only the set-of-ids variant, so the single-id addRestriction on this constant does
	 * nothing and returns true.
	 */
	ESTOQUE_IDPRODUTO {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> query, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return new QueryRestriction().addInRestriction(query, filtro, "produto", "produto.idProduto", ids);
		}
	},

	ESTOQUE_PRODUTO_IDTIPOESTOQUE {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> query, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return new QueryRestriction().addInRestriction(query, filtro, "tipoEstoque", "tipoEstoque.idTipoEstoque", ids);
		}
	},

	ESTOQUE_IDLOCALFILIAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// Overrides only the single-id variant, so addInRestriction on this constant changes
			// nothing and returns true.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	};
	
	
	/**
	 * The id is the ordinal, so reordering or inserting constants shifts the ids of every later
	 * constant; for example, ESTOQUE_IDLOCALFILIAL is 2.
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
	
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigProdutoEstoque[] values = EPedidoConfigProdutoEstoque.values();
		for (EPedidoConfigProdutoEstoque e : values)
			retorno.add(e.getComboTO());
		return retorno;
	}

	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(new ComboTO((long)1,"Estoque"));
		return retorno;
	}

	/**
	 * Only "Estoque", in any case, returns the full direct list of three entries; any other name
	 * returns an empty list, and a null name throws NullPointerException.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		if(nivel.equalsIgnoreCase("Estoque"))
			retorno = getFiltroDiretoList();
		return retorno;
	}

	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// Any name other than "Estoque" returns null rather than an empty ComboTO, so callers must
		// check for it, and a null name throws NullPointerException.
		return (nomeEntidadeVinculo.equalsIgnoreCase("Estoque") ? new ComboTO((long)1,"Estoque") : null);
	}
}
