/*
 * Maps each filter field of the local discount-type configuration to a restriction on a
 * QueryBuilder, and exposes the fields as a combo list. Id fields override the three-argument
 * addRestriction and pass an association name plus an id path to
 * QueryRestriction.addIdRestriction. Text fields override the two-argument addRestriction and call
 * addTextRestriction, and flag fields override addIdnRestriction. Each constant overrides only the
 * hook that matches its kind; the base versions of the other hooks return true and leave the query
 * untouched. equalsIgnoreCase lets a field name in any case select its constant.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipodesconto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalTipoDesconto implements ITabela {

	/**
	 * LOCAL_IDLOCAL and LOCALFILIAL_IDLOCAL differ only in the association they pass, "local"
	 * versus "localFilial"; both read an idLocal property.
	 */
	LOCAL_IDLOCAL {
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	LOCALFILIAL_IDLOCAL {

		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	TABELAPRECO_IDTABELAPRECO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
		}
	},
	TIPOCOBRANCA_IDTIPOCOBRANCA{ 

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoCobranca", "tipoCobranca.idTipoCobranca");
		}
	},
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO{ 

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	},
	PARCEIRO_IDPARCEIRO{ 

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},
	TIPOPEDIDO_IDTIPOPEDIDO{ 

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},
	/**
	 * IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL pass the same "usuario" association and
	 * "usuario.idUsuario" path, so for a given id both produce the same restriction call.
	 */
	IDUSUARIOLOGADO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	IDUSUARIOPROFISSIONAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	SEGMENTO_IDSEGMENTO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	TIPOLOGIA_IDTIPOLOGIA {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},
	GRUPOPARCEIRO_IDGRUPOPARCEIRO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoParceiro", "grupoParceiro.idGrupoParceiro");
		}
	},
	OPERACAO_IDOPERACAO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
		}
	},
	/**
	 * This is a text field, so it overrides the two-argument addRestriction rather than the id
	 * overload. Calling the three-argument version on it returns true and adds nothing. It passes
	 * TipoDesconto.class to addTextRestriction together with the "operacao.sglOperacao" path.
	 */
	OPERACAO_SGLOPERACAO {

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true); 
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", TipoDesconto.class);
		}
	},
	OPERACAO_SGLTIPOOPERACAO {

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true); 
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", TipoDesconto.class);
		}
	},
	/**
	 * This is a flag field: only addIdnRestriction is overridden, passing the "operacao.idnAtivo"
	 * path. Both addRestriction overloads fall back to the base version, which returns true.
	 */
	OPERACAO_IDNATIVO {

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true); 
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
		}
	}, IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true); 
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}

	}

	/**
	 * The semicolon closes the constant list. The members below are shared by all constants unless
	 * a constant body overrides them.
	 */
	;

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Default combo entry for the id constants, with the ordinal as id and the name as label.
	 * Ordinals follow declaration order: LOCAL_IDLOCAL is 0 and IDNPADRAO is 16, so inserting a
	 * constant shifts the id of every later one.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	/**
	 * The base hooks return true without touching the query. The constant bodies above override
	 * whichever of the three hooks fits their field kind.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * Builds 17 entries, one per constant in declaration order, through each constant's
	 * getComboTO. This way the overridden four-argument entries appear for the text and flag
	 * fields. EPedidoConfigTipoDesconto.getFiltrosNivel returns this list for "LocalTipoDesconto".
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigLocalTipoDesconto e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

}
