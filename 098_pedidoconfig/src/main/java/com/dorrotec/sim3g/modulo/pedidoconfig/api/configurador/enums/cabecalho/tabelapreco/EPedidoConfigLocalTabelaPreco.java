/*
 * Turns a selected filter field into restrictions on a price-table query, one enum constant per
 * field. Each constant matches its field name through equalsIgnoreCase and then applies its own
 * restriction to the QueryBuilder. Identifier fields pass an association alias and an id path to
 * QueryRestriction.addIdRestriction. The IDNPADRAO flag field goes through addIdnRestriction. Any
 * constant that does not override a method falls back to a default that adds nothing and returns
 * true. getFiltroDiretoList exposes every constant as a ComboTO entry for selection lists.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants with an id-based filter override only the three-argument addRestriction, and IDNPADRAO
 * overrides only addIdnRestriction. A caller therefore has to invoke the method that fits the kind
 * of field, because calling the other one just reaches the no-op default.
 */
public enum EPedidoConfigLocalTabelaPreco implements ITabela {
	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			// The first string is the association to join and the second is the id property
			// compared against id. Whatever the helper returns is passed straight back to the
			// caller.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	LOCALCOBRANCA_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	PARCEIRO_IDPARCEIRO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	},
	TIPOPEDIDO_IDTIPOPEDIDO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},
	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	GRUPOPARCEIRO_IDGRUPOPARCEIRO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoParceiro", "grupoParceiro.idGrupoParceiro");
		}
	},
	LOCAL_IDREGIAO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "regiao", "regiao.idRegiao");
		}
	},
	LOCALFILIAL_IDREGIAO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "regiao", "regiao.idRegiao");
		}
	},
	UFORIGEMPEDIDO_IDUNIDADEFEDERATIVA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "ufOrigemPedido", "ufOrigemPedido.idUnidadeFederativa");
		}
	},
	UFDESTINOPEDIDO_IDUNIDADEFEDERATIVA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "ufDestinoPedido", "ufDestinoPedido.idUnidadeFederativa");
		}
	},
	UFFILIALPEDIDO_IDUNIDADEFEDERATIVA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "ufFilialPedido", "ufFilialPedido.idUnidadeFederativa");
		}
	},
	TIPOLOGIA_IDTIPOLOGIA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			// This flag filter reads its value from filtro alone, so no Identity is passed here,
			// unlike the id-based constants above.
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	};

	/**
	 * The entry's numeric key is the ordinal, so inserting or reordering constants changes the
	 * keys that existing selections refer to.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * This is the fallback for constants without an id filter: it leaves the query untouched and
	 * still reports true.
	 */
	public boolean addRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}
	
	/**
	 * This is the fallback for every constant except IDNPADRAO: no restriction is added and true
	 * is returned.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}

    /**
     * The result has one entry per constant, in declaration order, and a new list is built on each
     * call.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();
        for (EPedidoConfigLocalTabelaPreco e : EPedidoConfigLocalTabelaPreco.values()) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }
}
