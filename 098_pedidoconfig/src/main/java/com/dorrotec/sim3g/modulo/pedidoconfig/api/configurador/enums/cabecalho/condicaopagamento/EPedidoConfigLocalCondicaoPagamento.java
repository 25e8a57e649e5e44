/*
 * Lists the filterable fields of the LocalCondicaoPagamento link table for the order configurator;
 * each constant turns an id or flag from a WsConfigPedidoFiltro into a query restriction through
 * QueryRestriction. Association fields override the three-argument addRestriction with the
 * association name and its id path, and IDNPADRAO overrides addIdnRestriction. Every hook a
 * constant does not override adds nothing and returns true. getFiltroDiretoList turns the
 * constants into combo entries, and EPedidoConfigCondicaoPagamento.getFiltrosNivel returns that
 * list for the LocalCondicaoPagamento level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalCondicaoPagamento implements ITabela {
	/**
	 * IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL build the same restriction on usuario.idUsuario
	 * and differ only in name and ordinal, so the id passed in decides which user is matched.
	 */
	IDUSUARIOLOGADO {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	IDUSUARIOPROFISSIONAL {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	
	PARCEIRO_IDPARCEIRO {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	LOCAL_IDLOCAL {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	LOCALFILIAL_IDLOCAL {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	TIPOCOBRANCA_IDTIPOCOBRANCA {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoCobranca", "tipoCobranca.idTipoCobranca");
		}
	},
	SEGMENTO_IDSEGMENTO {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	TABELAPRECO_IDTABELAPRECO {
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
		}
	},
	/**
	 * This is the only constant with the four-argument combo entry; all others use the enum-level
	 * two-argument form.
	 */
	IDNPADRAO {
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	}, TIPOPEDIDO_IDTIPOPEDIDO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Default hooks that leave the query unchanged and return true; unlike
	 * EPedidoConfigCondicaoPagamento, no vigencia method is declared here.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * Builds one entry per constant in declaration order, giving ordinal ids 0 to 9 for the ten
	 * constants.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigLocalCondicaoPagamento e : EPedidoConfigLocalCondicaoPagamento.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

}
