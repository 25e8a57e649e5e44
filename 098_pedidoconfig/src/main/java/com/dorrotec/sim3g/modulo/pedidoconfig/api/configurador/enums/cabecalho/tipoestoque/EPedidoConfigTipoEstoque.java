/*
 * Lists the stock-type fields usable as direct filters and routes a level name to the matching
 * filter list. The text fields DESCRICAO and SGLTIPOESTOQUE override addRestriction to call
 * QueryRestriction.addTextRestriction with TipoEstoque.class. The flag fields override
 * addIdnRestriction and getComboTO instead. Every method a constant leaves alone falls back to a
 * default that returns true without touching the query. getTabelaVinculoList and
 * getComboTOEntidadeVinculo share the same two link entities with ids 1 and 2, and getFiltrosNivel
 * uses those same names to choose between this enum's list and the list from
 * EPedidoConfigLocalTipoEstoque.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoestoque;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTipoEstoque implements ITabela {
	DESCRICAO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, 
				                            WsConfigPedidoFiltro filtro) {
	
			return new QueryRestriction().addTextRestriction(query, 
					                                         filtro, 
					                                         "descricao", 
					                                         TipoEstoque.class);
		}
	},
	SGLTIPOESTOQUE {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, 
				                            WsConfigPedidoFiltro filtro) {
	
			return new QueryRestriction().addTextRestriction(query, 
					                                         filtro, 
					                                         "sglTipoEstoque", 
					                                         TipoEstoque.class);
		}
	},
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
		    // Unlike the text fields, the flag fields build their combo with two extra true
		    // arguments, so their ComboTO is built differently from those of DESCRICAO and
		    // SGLTIPOESTOQUE.
		    return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, 
				                               WsConfigPedidoFiltro filtro) {
	
			return new QueryRestriction().addIdnRestriction(query, 
					                                        filtro, 
					                                        "idnAtivo");
		}
	},
	IDNDISPONIVELPARAPEDIDO {
		@Override
		public ComboTO getComboTO() {
		    return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, 
				                               WsConfigPedidoFiltro filtro) {
	
			return new QueryRestriction().addIdnRestriction(query, 
					                                        filtro, 
					                                        "idnDisponivelParaPedido");
		}
	};
	
	 public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	 }
	 
	 @Override
	 public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	 }
	 
	 public boolean addIdnRestriction(QueryBuilder<?> query, 
			                                WsConfigPedidoFiltro filtro) {
		 // This is the default for the text fields: it returns true and leaves the query
		 // unchanged, and only IDNATIVO and IDNDISPONIVELPARAPEDIDO replace it.
		 return true;
	 }

	 public boolean addRestriction(QueryBuilder<?> query, 
			                             WsConfigPedidoFiltro filtro) {
		 // This is the default for the two flag fields, which likewise returns true without adding
		 // anything to the query.
		 return true;
	 }
	 
	 public static List<ComboTO> getFiltroDiretoList() {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	    EPedidoConfigTipoEstoque[] values = EPedidoConfigTipoEstoque.values();
	    
	       for (EPedidoConfigTipoEstoque e : values) {
	    	 retorno.add(e.getComboTO());
	       }
	    return retorno;
	 }
	 
	 public static List<ComboTO> getTabelaVinculoList() {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	    
	    // Ids 1 and 2 here match the entries that getComboTOEntidadeVinculo rebuilds by name, so a
	    // change to one must be made in the other.
	    retorno.add(new ComboTO(1L, "TipoEstoque"));
	    retorno.add(new ComboTO(2L, "LocalTipoEstoque"));
	    
	    return retorno;
	 }
	 
	 public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
	    ComboTO retorno;
	    
	    // The name comparison ignores case, so "tipoestoque" gives id 1, an unknown name yields
	    // null, and a null name throws NullPointerException.
	    if (nomeEntidadeVinculo.equalsIgnoreCase("TipoEstoque"))
	    	retorno = new ComboTO(1L, "TipoEstoque");
	    else if (nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoEstoque"))
	    	retorno = new ComboTO(2L, "LocalTipoEstoque");
	    else
	    	retorno = null;
	    
		return retorno;
	 }

	 public static List<ComboTO> getFiltrosNivel(String nivel) {
	    // Picks the filter list by level: "TipoEstoque" gives the four constants here,
	    // "LocalTipoEstoque" gives the three location link fields, and any other name gives a new
	    // empty list. A null level throws NullPointerException.
	    if (nivel.equalsIgnoreCase("TipoEstoque"))
	    	return EPedidoConfigTipoEstoque.getFiltroDiretoList();
	    else if (nivel.equalsIgnoreCase("LocalTipoEstoque"))
	    	return EPedidoConfigLocalTipoEstoque.getFiltroDiretoList();
	    else
	    	return new ArrayList<ComboTO>();
	 }
}
