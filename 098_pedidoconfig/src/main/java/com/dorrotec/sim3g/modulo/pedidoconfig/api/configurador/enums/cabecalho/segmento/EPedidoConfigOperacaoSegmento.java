/*
 * Defines the filters of the OperacaoSegmento link level, mixing id, text, flag and decimal
 * restrictions. The two id constants override the three-argument addRestriction that takes an
 * Identity. The text and decimal constants override the two-argument overload, and
 * OPERACAO_IDNATIVO overrides addIdnRestriction; all three base methods return true without
 * touching the query. Text paths are dotted into the operacao relation with Operacao.class, while
 * the value columns are passed bare. getFiltroDiretoList can drop chosen constants, which
 * EPedidoConfigSegmento uses to hide SEGMENTO_IDSEGMENTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EPedidoConfigOperacaoSegmento implements ITabela {
	
	/**
	 * The id constants keep the two-argument getComboTO, unlike the six constants below, which set
	 * both flags true.
	 */
	SEGMENTO_IDSEGMENTO {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},	
	
	OPERACAO_IDOPERACAO {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
		}
	},	
	
	/**
	 * Uses addTextRestriction with the dotted path operacao.sglOperacao rather than a bare
	 * property name.
	 */
	OPERACAO_SGLOPERACAO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class);
		}
	},	
	
	OPERACAO_SGLTIPOOPERACAO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class);
		}
	},		

	OPERACAO_IDNATIVO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
		}
	},	

	/**
	 * VALOR, VALORMINIMO and VALORMAXIMO each send their own column name to
	 * addBigDecimalRestriction with no entity class.
	 */
	VALOR {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
		}
	},
	
	VALORMINIMO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
		}
	},	
	
	VALORMAXIMO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
		}
	};
	
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * Overload used by the two id constants; the other six constants return true here.
	 */
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
		return true;
	}
	
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	public boolean equalsIgnoreCase(final String fieldName){
		return name().equalsIgnoreCase(fieldName);
	}		
	
	/**
	 * Eight entries with ids 0 to 7 in declaration order.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		for (final EPedidoConfigOperacaoSegmento e : EPedidoConfigOperacaoSegmento.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}	
	
	/**
	 * Skips each constant found in invalidos but keeps ordinals as ids, so excluding
	 * SEGMENTO_IDSEGMENTO (ordinal 0) yields seven entries with ids 1 to 7, not renumbered from 0.
	 * A call with no arguments picks the no-argument overload above.
	 */
	public static List<ComboTO> getFiltroDiretoList(final EPedidoConfigOperacaoSegmento...invalidos) {
		final List<ComboTO> retorno = new ArrayList<>();
		final List<EPedidoConfigOperacaoSegmento> invalidosList = Arrays.asList(invalidos);
		for (final EPedidoConfigOperacaoSegmento e : EPedidoConfigOperacaoSegmento.values()) {
			if (!invalidosList.contains(e)) {
				retorno.add(e.getComboTO());	
			}
		}
		return retorno;
	}	
	
}
