/*
 * Declares the filterable fields of the partner and partner-group link table, which
 * EPedidoConfigGrupoParceiro.getFiltrosNivel lists whole for the "ParceiroGrupoParceiro" level.
 * PARCEIRO_IDPARCEIRO restricts by the related partner's id, and IDNPADRAO restricts by a flag
 * field. Each of them works through a new QueryRestriction.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoparceiro;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigParceiroGrupoParceiro implements ITabela{

	/**
	 * Only the identity hook is overridden, so this constant's combo option is the plain
	 * two-argument form.
	 */
	PARCEIRO_IDPARCEIRO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	IDNPADRAO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	/**
	 * Unlike the other enums here, both addRestriction defaults return false, so a constant that
	 * does not override them reports false to the caller.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return false;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return false;
	}

	/**
	 * Returns every constant in declaration order with ordinal ids: PARCEIRO_IDPARCEIRO as 0 and
	 * IDNPADRAO as 1.
	 */
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigParceiroGrupoParceiro[] values = EPedidoConfigParceiroGrupoParceiro.values();
		for (EPedidoConfigParceiroGrupoParceiro e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

}
