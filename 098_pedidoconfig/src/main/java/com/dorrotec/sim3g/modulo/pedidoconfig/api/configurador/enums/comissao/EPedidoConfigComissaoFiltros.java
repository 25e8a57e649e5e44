/*
 * Lists the filters available for commission configuration and turns a chosen filter into
 * restrictions on a QueryBuilder. Each constant overrides one of three hooks, all of which
 * delegate to a new QueryRestriction: a text restriction built from the filter alone, an id
 * restriction built from an Identity, or an IN restriction on a subquery over a set of ids. Hooks
 * that a constant doesn't override return true and leave the query alone, so the caller must
 * invoke the overload that matches the constant. getFiltroDiretoList exposes every constant as a
 * combo entry, and EPedidoConfigComissao.getFiltrosNivel returns that list for the commission
 * level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.comissao;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public enum EPedidoConfigComissaoFiltros implements ITabela {

	SGLTIPOCOMISSAO {

		@Override
		public ComboTO getComboTO() {
			// Unlike the base getComboTO, this entry passes two extra true flags to ComboTO; its
			// id is still the ordinal.
			return new ComboTO(Long.valueOf(this.ordinal()), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// Adds a text restriction on the sglTipoComissao field, with TabelaPreco.class passed
			// to QueryRestriction as the entity type.
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoComissao", TabelaPreco.class);
		}
	},
	/**
	 * Id filters name a relation path and its id property; here the restriction targets usuario
	 * through usuario.idUsuario.
	 */
	IDUSUARIOLOGADO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}

	},
	/**
	 * Uses the same path and property as IDUSUARIOLOGADO, so both constants build an identical
	 * restriction from the given Identity.
	 */
	IDUSUARIOPROFISSIONAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}

	},
	LOCALFILIAL_IDLOCAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}

	},
	PARCEIRO_IDPARCEIRO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}

	},
	LOCAL_IDLOCAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}

	},
	IDUNIDADEFEDORIGEM {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFedOrigem", "unidadeFedOrigem.idUnidadeFederativa");
		}

	},
	IDUNIDADEFEDDESTINO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFedDestino", "unidadeFedDestino.idUnidadeFederativa");
		}

	},
	GRUPOPARCEIRO_IDGRUPOPARCEIRO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoParceiro", "grupoParceiro.idGrupoParceiro");
		}

	},
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}

	},
	TIPOPEDIDO_IDTIPOPEDIDO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}

	},
	TABELAPRECO_IDTABELAPRECO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
		}
	},
	TIPOCOBRANCA_IDTIPOCOBRANCA {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoCobranca", "tipoCobranca.idTipoCobranca");
		}
	},
	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},

	/**
	 * This constant and TIPOLOGIA_IDTIPOLOGIA are the only ones that use the set-based hook. They
	 * restrict a subquery so that produto.idProduto, or tipologia.idTipologia, falls within ids,
	 * rather than matching a single Identity.
	 */
	PRODUTO_IDPRODUTO {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return new QueryRestriction().addInRestriction(subQuery, filtro, "produto", "produto.idProduto", ids);
		}
	},
	TIPOLOGIA_IDTIPOLOGIA {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return new QueryRestriction().addInRestriction(subQuery, filtro, "tipologia", "tipologia.idTipologia", ids);
		}
	};

	/**
	 * The combo id is the ordinal, running from 0 for SGLTIPOCOMISSAO to 15 for
	 * TIPOLOGIA_IDTIPOLOGIA; inserting or reordering constants shifts the id of every later one.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(Long.valueOf(this.ordinal()), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// Lets a field name find its constant regardless of case; for example,
		// "parceiro_idparceiro" matches PARCEIRO_IDPARCEIRO.
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * This is the default for the filter-only hook. Only SGLTIPOCOMISSAO overrides it, so for
	 * every other constant it returns true without adding anything.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * This is the default for the Identity hook, which the id-based constants override. For
	 * SGLTIPOCOMISSAO, PRODUTO_IDPRODUTO and TIPOLOGIA_IDTIPOLOGIA it returns true and leaves the
	 * query unchanged.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}
	
	/**
	 * This is the default for the set-based hook. Every constant except PRODUTO_IDPRODUTO and
	 * TIPOLOGIA_IDTIPOLOGIA falls through to it, returning true and leaving the subquery
	 * unchanged.
	 */
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids){
		return true;
	}

	/*
	 * Metodo para auxiliar a montagem da combo na config
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// values() returns the constants in declaration order, so the combo list follows their
		// ordinals.
		for (EPedidoConfigComissaoFiltros e : EPedidoConfigComissaoFiltros.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
	
}
