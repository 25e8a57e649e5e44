/*
 * Ties one filter field to a query restriction and offers it as combo entries. equalsIgnoreCase
 * matches a field name to the constant. The constant's addRestriction hands the id to
 * QueryRestriction with the alias tipoCobranca and the path tipoCobranca.idTipoCobranca, and
 * returns whatever that call returns.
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

public enum EPedidoConfigProdutoTipoCobranca implements ITabela {

	TIPOCOBRANCA_IDTIPOCOBRANCA {
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// The unchecked cast only changes the static type, because generics are erased, so it
			// cannot throw here.
			return new QueryRestriction().addIdRestriction(query, filtro, (Identity<String>) id,
					"tipoCobranca", "tipoCobranca.idTipoCobranca");
		}
	};

	public ComboTO getComboTO() {
		// The code is the ordinal, so reordering or inserting constants changes the code each
		// entry gets.
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		// This is the fallback for a constant without its own body, and the only constant here
		// overrides it.
		return false;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigProdutoTipoCobranca e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
