/*
 * Ties two filter fields to query restrictions and offers them as combo entries.
 * TIPOPEDIDO_IDTIPOPEDIDO restricts by id through addRestriction. IDNPADRAO works through
 * addIdnRestriction with the field idnPadrao. Each constant leaves the other method at its
 * default.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigProdutoTipoPedido implements ITabela{

	TIPOPEDIDO_IDTIPOPEDIDO{
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, (Identity<String>) id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},
	IDNPADRAO{
		@Override
		public ComboTO getComboTO() {
			// Unlike the shared getComboTO, this entry passes two extra true flags to ComboTO.
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro,"idnPadrao");
		}		
	};
	
	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		// IDNPADRAO falls back here because it has no id restriction of its own.
		return false;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		// TIPOPEDIDO_IDTIPOPEDIDO falls back here, which returns true and adds nothing to the
		// query.
		return true;
	}
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// There is one entry per constant in declaration order, so IDNPADRAO gets code 1.
		for(EPedidoConfigProdutoTipoPedido e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
