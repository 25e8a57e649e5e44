/*
 * Enumerates the filter fields for this table, each constant adding its own restriction to a
 * QueryBuilder. LOCAL_IDLOCAL filters by id through QueryRestriction on the local.idLocal path,
 * and IDNPADRAO filters by the idnPadrao flag. A hook a constant does not override adds nothing
 * and returns true. getFiltroDiretoList turns every constant into a ComboTO in declaration order.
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

public enum EPedidoConfigLocalTransportador implements ITabela {
	LOCAL_IDLOCAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local" + ".idLocal");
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

	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) { return true; }
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// The loop iterates values(), so list order and ordinal codes follow declaration order,
		// and reordering the constants changes the codes.
		for(EPedidoConfigLocalTransportador e : values()){
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
