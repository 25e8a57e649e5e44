/*
 * Lists the filter fields for a user's local link. Each adds one id-based restriction to a
 * QueryBuilder through QueryRestriction.addIdRestriction, passing a relation name and the id path
 * inside it. The defaults add nothing and return true, and getFiltroDiretoList turns every
 * constant into a ComboTO keyed by ordinal.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigUsuarioLocal implements ITabela {

	/**
	 * Both user-id constants pass the same arguments and so add the same restriction on
	 * usuario.idUsuario.
	 */
	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(
				QueryBuilder<?> query,
				WsConfigPedidoFiltro filtro,
				Identity<?> id) {

			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},

	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(
				QueryBuilder<?> query,
				WsConfigPedidoFiltro filtro,
				Identity<?> id) {

			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},

	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(
				QueryBuilder<?> query,
				WsConfigPedidoFiltro filtro,
				Identity<?> id) {

			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	PARCEIRO_IDPARCEIRO {
		@Override
		public boolean addRestriction(
				QueryBuilder<?> query,
				WsConfigPedidoFiltro filtro,
				Identity<?> id) {
			
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	
	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(
				QueryBuilder<?> query,
				WsConfigPedidoFiltro filtro,
				Identity<?> id) {

			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	};

	/**
	 * No constant here overrides getComboTO, so every entry uses this two-argument form.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(
			QueryBuilder<?> query,
			WsConfigPedidoFiltro filtro,
			Identity<?> id) {

		return true;
	}

	public boolean addIdnRestriction(
			QueryBuilder<?> query,
			WsConfigPedidoFiltro filtro) {

		return true;
	}

	/**
	 * Gives five entries with ids 0 to 4 in declaration order, so moving a constant changes its
	 * id.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<>();

		for (EPedidoConfigUsuarioLocal e : EPedidoConfigUsuarioLocal.values()) {
			retorno.add(e.getComboTO());
		}

		return retorno;
	}
}
