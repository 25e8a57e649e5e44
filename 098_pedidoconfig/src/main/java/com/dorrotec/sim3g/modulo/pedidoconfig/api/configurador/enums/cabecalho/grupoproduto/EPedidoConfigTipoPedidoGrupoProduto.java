/*
 * Declares the two filter fields of the order-type and product-group link table, each narrowing a
 * query by a related entity's id through addIdRestriction. getFiltroDiretoList offers them as
 * ComboTO options, either all of them or all but the constants passed as exclusions.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EPedidoConfigTipoPedidoGrupoProduto implements ITabela{

	TIPOPEDIDO_IDTIPOPEDIDO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},
	GRUPOPRODUTO_IDGRUPOPRODUTO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}
	};

	/**
	 * Neither constant overrides this, so both options use the plain two-argument ComboTO.
	 */
	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * No constant overrides this hook, so it always returns true without changing the query.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}

	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigTipoPedidoGrupoProduto[] values = EPedidoConfigTipoPedidoGrupoProduto.values();
		for (EPedidoConfigTipoPedidoGrupoProduto e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	/**
	 * Exclusion uses equals on the list view of the varargs array. Excluding
	 * GRUPOPRODUTO_IDGRUPOPRODUTO, as getFiltrosNivel does, returns just TIPOPEDIDO_IDTIPOPEDIDO
	 * with id 0, and excluding both returns an empty list.
	 */
	public static List<ComboTO> getFiltroDiretoList(EPedidoConfigTipoPedidoGrupoProduto ... invalidos) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigTipoPedidoGrupoProduto[] values = EPedidoConfigTipoPedidoGrupoProduto.values();
		List<EPedidoConfigTipoPedidoGrupoProduto> invalidosList = Arrays.asList(invalidos);
		for (EPedidoConfigTipoPedidoGrupoProduto e : values) {
			if(!invalidosList.contains(e)) {
				retorno.add(e.getComboTO());
			}
		}
		return retorno;
	}

}
