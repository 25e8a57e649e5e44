/*
 * Ties three filter fields to query restrictions and offers them as combo entries. Every constant
 * overrides addRestriction to pass the id to QueryRestriction.addIdRestriction with an alias and a
 * path, so no current constant reaches the false default. Unlike some other enums in this package,
 * there is no two-argument addRestriction here.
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

public enum EPedidoConfigProdutoTipologia implements ITabela{

	LOCAL_TIPOLOGIA_IDTIPOLOGIA {
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "tipologia",
				"tipologia.idTipologia");
		}
	},
	LOCALFILIAL_TIPOLOGIA_IDTIPOLOGIA {
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// This uses the same alias and path as LOCAL_TIPOLOGIA_IDTIPOLOGIA, so both field
			// names give the same restriction for a given id.
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "tipologia",
				"tipologia.idTipologia");
		}
	},
	GRUPOPRODUTO_IDGRUPOPRODUTO{
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// Matching ignores case, so a field name such as grupoProduto_idGrupoProduto finds
		// GRUPOPRODUTO_IDGRUPOPRODUTO.
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return false;
	}

	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// Codes follow declaration order: 0, 1 and 2.
		for(EPedidoConfigProdutoTipologia e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
