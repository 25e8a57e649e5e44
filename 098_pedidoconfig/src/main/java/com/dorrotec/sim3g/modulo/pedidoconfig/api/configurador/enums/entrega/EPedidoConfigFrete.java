/*
 * Describes the three filter fields offered for freight order configuration and turns them into
 * combo entries. Each constant overrides only the hook it serves: IDNATIVO adds an "idnAtivo"
 * restriction, and the other two add an id restriction on an association through QueryRestriction.
 * Every hook a constant does not override returns true without touching the query. The static
 * helpers expose one entry per constant for the "Frete" level, which is the single linked table,
 * with id 1.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.entrega;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigFrete {

	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			// IDNATIVO is the only constant here built with the four-argument ComboTO; the others
			// use the two-argument form below.
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},

	/**
	 * O local do frete.
	 */
	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) { 
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	
	/**
	 * O transportador do frete.
	 */
	PARCEIRO_TRANSPORTADOR {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "transportador", "transportador.idParceiro");
		}
	};
	
	/**
	 * The ordinal becomes the combo id, so IDNATIVO is 0, LOCAL_IDLOCAL 1 and
	 * PARCEIRO_TRANSPORTADOR 2; inserting or reordering constants changes those ids.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean equalsIgnoreCase(String fieldName){
		return this.name().equalsIgnoreCase(fieldName);
	}

	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigFrete[] values = EPedidoConfigFrete.values();
		for (EPedidoConfigFrete e : values) {
			 retorno.add(e.getComboTO());	
			} 
		return  retorno;
		}
		
		public static List<ComboTO> getTabelaVinculoList(){
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			retorno.add(new ComboTO((long) 1, "Frete"));			
			return  retorno;
		}
		
		public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			// Matching ignores case, so "frete" also yields the entry; any other name gives null,
			// and a null argument throws NullPointerException.
			return nomeEntidadeVinculo.equalsIgnoreCase("Frete") ? new ComboTO((long) 1, "Frete"): null;
		}
		
		public static List<ComboTO> getFiltrosNivel(String nivel){
			// Any level other than "Frete" yields a new empty list rather than null.
			return nivel.equalsIgnoreCase("Frete") ? getFiltroDiretoList() : new ArrayList<ComboTO>();
		}


}
