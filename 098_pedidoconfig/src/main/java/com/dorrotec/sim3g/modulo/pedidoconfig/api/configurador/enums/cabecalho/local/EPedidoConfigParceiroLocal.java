/*
 * Enumerates the id filters for this table; each constant delegates to
 * QueryRestriction.addIdRestriction with its relation name and id path: local.idLocal,
 * parceiro.idParceiro and segmento.idSegmento. All three constants override the enum-level
 * addRestriction, which is a no-op returning true. getFiltroDiretoList lists the constants as
 * two-argument ComboTO entries in declaration order.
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

public enum EPedidoConfigParceiroLocal implements ITabela {
	LOCAL_IDLOCAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local" + ".idLocal");
		}
	},
	PARCEIRO_IDPARCEIRO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro" + ".idParceiro");
		}
	},
	SEGMENTO_IDSEGMENTO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento" + ".idSegmento");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	/**
	 * Matches the constant name ignoring case, so "segmento_idsegmento" selects
	 * SEGMENTO_IDSEGMENTO, and a null argument yields false.
	 */
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for(EPedidoConfigParceiroLocal e : values()){
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
