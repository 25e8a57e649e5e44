/*
 * Lists the filter fields of the TipoCobraCondPagamento level. Two association ids are restricted
 * through addRestriction and two flags through addIdnRestriction, each handed to a new
 * QueryRestriction. A constant's other hook keeps the default, which returns true and leaves the
 * query as it is. getFiltroDiretoList returns one combo entry per constant for getFiltrosNivel.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTipoCobraCondPagamento implements ITabela {

	/**
	 * Atencao!! Nao mudar a ordem dos itens impactara no banco de dados. 
	 */
	TIPOCOBRANCA_IDTIPOCOBRANCA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoCobranca", "tipoCobranca.idTipoCobranca");
    	}
	},
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
		// There is no @Override here or on the flag constants below, but the signatures match the
		// enum's methods, so they still replace the defaults.
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	},
	IDNATIVO {
		// The two flag constants use the four-argument ComboTO with both flags true; the two id
		// constants keep the two-argument default.
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	IDNPADRAO {
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	},
	
	; //ENUM END.............................................................................................

	
	
	public ComboTO getComboTO() {
		// The id is the ordinal, 0 to 3 in declaration order, so the order of the constants fixes
		// the numbers callers receive.
		return new ComboTO(this.ordinal(), name());
	}
	

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	
	/**
	 * These defaults return true and add no restriction.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {return true;}
	
	
	/**
	 * Retorna os filtros que podem ser usados na tela.
	 * @return List<ComboTO>
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigTipoCobraCondPagamento[] values = EPedidoConfigTipoCobraCondPagamento.values();
		for(EPedidoConfigTipoCobraCondPagamento e : values) {
			retorno.add(e.getComboTO());
		}
		
		return retorno;
	}
	
	
}
