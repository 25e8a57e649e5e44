/*
 * Enumerates the filter fields for this table: five id filters that delegate to
 * QueryRestriction.addIdRestriction, and one flag filter, IDNPADRAO, that delegates to
 * addIdnRestriction on idnPadrao. Each id constant overrides only the three-argument
 * addRestriction, while IDNPADRAO overrides addIdnRestriction and getComboTO. Calling both hooks
 * on every constant therefore applies each filter once, and the other hook returns true without
 * touching the query. getFiltroDiretoList converts the constants to ComboTO entries in declaration
 * order.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigParceiroTransportador implements ITabela {
	PARCEIRO_IDPARCEIRO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro" + ".idParceiro");
		}
	},
	IDUSUARIOLOGADO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL produce the same restriction on
			// usuario.idUsuario, so only the Identity argument can tell them apart.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario" + ".idUsuario");
		}
	},
	IDUSUARIOPROFISSIONAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario" + ".idUsuario");
		}
	},
	LOCALFILIAL_IDLOCAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial" + ".idLocal");
		}
	},
	SEGMENTO_IDSEGMENTO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento" + ".idSegmento");
		}
	},
	IDNPADRAO(){
		@Override
		public ComboTO getComboTO() {
			// IDNPADRAO is the only entry built with the four-argument ComboTO, with both flags
			// true.
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao"); }
	};

	/**
	 * Other constants pair ordinal with name. For example, SEGMENTO_IDSEGMENTO yields (4,
	 * "SEGMENTO_IDSEGMENTO"), so inserting a constant earlier shifts every later code.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return true; }
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for(EPedidoConfigParceiroTransportador e : values()){
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
