/*
 * Ties four filter fields to query restrictions and offers them as combo entries. Each constant
 * passes the id to QueryRestriction.addIdRestriction with an alias and a path. The two user
 * constants use usuario.idUsuario, and the others use local.idLocal and segmento.idSegmento.
 * Unlike the other enums in this package, the default addRestriction returns true.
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

public enum EPedidoConfigUsuarioProduto implements ITabela{

	IDUSUARIOLOGADO {
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "usuario",
				"usuario.idUsuario");
		}
	},
	/**
	 * This uses the same alias and path as IDUSUARIOLOGADO, so the query differs only by the id
	 * the caller passes.
	 */
	IDUSUARIOPROFISSIONAL{
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "usuario",
				"usuario.idUsuario");
		}
	},
	LOCAL_IDLOCAL {
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "local",
				"local.idLocal");
		}
	},
	SEGMENTO_IDSEGMENTO{
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(
				query, filtro, (Identity<String>) id, "segmento",
				"segmento.idSegmento");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		// Every constant overrides this, so the true default applies only to a constant added
		// without its own body.
		return true;
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// The constant name is compared ignoring case, so idUsuarioLogado matches IDUSUARIOLOGADO.
		return this.name().equalsIgnoreCase(fieldName);
	}

	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// Codes follow declaration order, from IDUSUARIOLOGADO at 0 to SEGMENTO_IDSEGMENTO at 3.
		for(EPedidoConfigUsuarioProduto e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
