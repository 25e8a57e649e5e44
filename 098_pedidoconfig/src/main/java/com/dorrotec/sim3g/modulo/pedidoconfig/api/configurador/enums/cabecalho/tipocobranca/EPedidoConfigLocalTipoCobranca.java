/*
 * Lists the filter fields of the LocalTipoCobranca level. Each constant turns a
 * WsConfigPedidoFiltro into a restriction on a QueryBuilder by handing the work to a new
 * QueryRestriction. Id constants override addRestriction with a join alias and the path of its id,
 * while IDNPADRAO overrides addIdnRestriction instead. Whichever hook a constant leaves alone
 * returns true and does not touch the query. getFiltroDiretoList builds the combo entries that
 * EPedidoConfigTipoCobranca.getFiltrosNivel returns for this level.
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

public enum EPedidoConfigLocalTipoCobranca implements ITabela {
	
	/**
	 * Atencao!! Nao mudar a ordem dos itens impactara no banco de dados. 
	 */
	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			// Only this constant uses the four-argument ComboTO with both flags true; every other
			// constant here falls back to the two-argument getComboTO below.
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	},
	PARCEIRO_IDPARCEIRO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	}
	;
	
	
	/**
	 * The combo id is the ordinal, so IDUSUARIOLOGADO is 0 and PARCEIRO_IDPARCEIRO is 6; inserting
	 * or moving a constant renumbers every later entry.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), name());
	}
	

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// The match ignores case against the constant name, so "local_idlocal" matches
		// LOCAL_IDLOCAL.
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	
	/**
	 * These defaults add nothing to the query and return true, so a caller can run both hooks on
	 * every constant and only the overriding ones add a restriction.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {return true;}
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}

	
	/**
	 * Retorna os filtros que podem ser usados na tela direto.
	 * @return List<ComboTO>
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigLocalTipoCobranca[] values = EPedidoConfigLocalTipoCobranca.values();
		// values() returns the constants in declaration order, so the list follows ordinals 0 to
		// 6.
		for(EPedidoConfigLocalTipoCobranca e : values) {
			retorno.add(e.getComboTO());
		}
		
		return retorno;
	}
	
}
