/*
 * Maps one filter field, the order type id, to a restriction on a query built for order
 * configuration filters, and lists the enum's constants as combo entries. TIPOPEDIDO_IDTIPOPEDIDO
 * passes its id restriction to QueryRestriction on the "tipoPedido" association. The base methods
 * return true and leave the query as it is.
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

public enum EPedidoConfigTipoPedidoTipoCobranca implements ITabela {

	TIPOPEDIDO_IDTIPOPEDIDO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	};

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Uses the ordinal as the combo id, so reordering or inserting constants changes the ids
	 * callers receive.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}


	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	/**
	 * Adds one entry per constant, in declaration order.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigTipoPedidoTipoCobranca e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}


}
