/*
 * Maps stock filter fields to query restrictions: quantidade and pesoMedio as decimal values,
 * tipoEstoque.sglTipoEstoque as text, and localFilial, segmento and usuario as ids. Each constant
 * overrides only the restriction variant that matches its kind and delegates the work to a new
 * QueryRestriction, passing the property path. Every other variant falls back to a base body that
 * does not touch the query. The one static list turns each constant into a ComboTO through its own
 * getComboTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigEstoque implements ITabela {

	QUANTIDADE {
		@Override
		public ComboTO getComboTO() {
			// The three value-based constants use the four-argument ComboTO, while the id-based
			// constants keep the two-argument base form.
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidade");
		}

	},

	PESOMEDIO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "pesoMedio");
		}
		
	},

	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}

	},

	TIPOESTOQUE_SGLTIPOESTOQUE {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// TipoEstoque.class is passed along with the path, so the text restriction works
			// against the stock type entity rather than the root one.
			return new QueryRestriction().addTextRestriction(query, filtro, "tipoEstoque.sglTipoEstoque", TipoEstoque.class);
		}
	},

	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}

	},

	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL build the same restriction on
			// usuario.idUsuario, so they differ only in name and ordinal.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}

	},
	
	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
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
	 * Unlike the other defaults in this enum, the single-id default returns false, so QUANTIDADE
	 * or PESOMEDIO answer false here while the query stays unchanged.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return false;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * Goes through each constant's own getComboTO, so QUANTIDADE, PESOMEDIO and
	 * TIPOESTOQUE_SGLTIPOESTOQUE appear in the four-argument form and the other four in the
	 * two-argument form.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigEstoque[] values = EPedidoConfigEstoque.values();
		for (EPedidoConfigEstoque e : values)
			retorno.add(e.getComboTO());
		return retorno;
	}

}
