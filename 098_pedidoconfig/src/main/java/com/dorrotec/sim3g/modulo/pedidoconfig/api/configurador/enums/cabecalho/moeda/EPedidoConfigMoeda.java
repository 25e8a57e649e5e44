/*
 * Lists the currency header fields offered as order-configuration filters, as combo entries built
 * from each constant's ordinal and name. Both constants override the combo entry with two extra
 * true flags, and each adds an id restriction on its own column through QueryRestriction. The base
 * restriction hook adds nothing and returns true, and the link-table list is always empty.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.moeda;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigMoeda {
	/** Id do Ativo */
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	/** Id Padrão */
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	/**
	 * Compares a field name with the constant name regardless of case, so "idnPadrao" matches
	 * IDNPADRAO.
	 */
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * Entries follow declaration order, so IDNATIVO's entry carries 0 and IDNPADRAO's carries 1.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();

		for (final EPedidoConfigMoeda e : EPedidoConfigMoeda.values()) {
			retorno.add(e.getComboTO());
		}

		return retorno;
	}

	public static List<ComboTO> getTabelaVinculoList(){
		final List<ComboTO> retorno = new ArrayList<>();

		return retorno;
	}

}
