/*
 * Holds the single filter column sglTipoParceiro of TipoParceiro for the ParceiroTipoParceiro link
 * level. Its constant passes TipoParceiro.class to a new QueryRestriction, and
 * getFiltroDiretoList, which EPedidoConfigParceiro.getFiltrosNivel calls, returns its one ComboTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.parceiro;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigParceiroTipoParceiro implements ITabela {
	
	TIPOPARCEIRO_SGLTIPOPARCEIRO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addRestriction(query, filtro, "sglTipoParceiro", TipoParceiro.class);
		}
	};
	
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	
	/**
	 * No-op default that returns true; the only constant overrides it, so nothing reaches it.
	 */
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	public boolean equalsIgnoreCase(final String fieldName){
		return name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * Yields one entry, ComboTO(0, "TIPOPARCEIRO_SGLTIPOPARCEIRO") with both flags true.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		for (final EPedidoConfigParceiroTipoParceiro e : EPedidoConfigParceiroTipoParceiro.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}			

}
