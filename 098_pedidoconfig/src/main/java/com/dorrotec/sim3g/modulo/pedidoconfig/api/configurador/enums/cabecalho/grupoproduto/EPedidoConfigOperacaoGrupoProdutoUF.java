/*
 * Declares the filterable fields of the operation, product-group and state link table, which
 * EPedidoConfigGrupoProduto.getFiltrosNivel returns whole for the "OperacaoGrupoProdutoUF" level.
 * The three related-entity constants narrow by an Identity through addIdRestriction. The three
 * numeric ones use addBigDecimalRestriction on their field. Every constant builds a new
 * QueryRestriction on each call.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigOperacaoGrupoProdutoUF implements ITabela{

	/**
	 * Each id constant passes the association path and then the id property path, here "operacao"
	 * and "operacao.idOperacao".
	 */
	OPERACAO_IDOPERACAO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
		}
	},
	LOCALFILIAL_IDLOCAL(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	SEGMENTO_IDSEGMENTO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	/**
	 * Decimal fields carry the two extra true flags on their combo option and leave the identity
	 * hook at its default.
	 */
	VALOR(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
		}
	},
	QUANTIDADEINICIAL(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeInicial");
		}
	},
	QUANTIDADEFINAL(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeFinal");
		}
	};

	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * These defaults return true without adding anything, so calling a hook that a constant does
	 * not override leaves the query unchanged.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}

	/**
	 * No overload here excludes constants, so the level lists all six, from OPERACAO_IDOPERACAO as
	 * 0 up to QUANTIDADEFINAL as 5.
	 */
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigOperacaoGrupoProdutoUF[] values = EPedidoConfigOperacaoGrupoProdutoUF.values();
		for (EPedidoConfigOperacaoGrupoProdutoUF e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
