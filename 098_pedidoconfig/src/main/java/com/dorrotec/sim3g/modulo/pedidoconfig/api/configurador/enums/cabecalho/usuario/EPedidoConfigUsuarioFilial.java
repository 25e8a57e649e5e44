/*
 * Lists the filter fields for a user's branch link and the restriction each one adds to a
 * QueryBuilder through QueryRestriction. Id fields call addIdRestriction with a relation name and
 * the id path inside it, and IDNPADRAO calls addIdnRestriction. The defaults add nothing and
 * return true. getFiltroDiretoList exposes every constant as a ComboTO keyed by ordinal.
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

public enum EPedidoConfigUsuarioFilial implements ITabela {

	/**
	 * Both user-id constants pass identical arguments, so they filter usuario.idUsuario the same
	 * way.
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
	
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(
				QueryBuilder<?> query,
				WsConfigPedidoFiltro filtro,
				Identity<?> id) {

			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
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
	},

	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			// Only IDNPADRAO uses the four-argument ComboTO; the id constants keep the
			// two-argument default.
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(
				QueryBuilder<?> query, 
				WsConfigPedidoFiltro filtro) {
			
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	/**
	 * Compares the name ignoring case, so "idnpadrao" matches IDNPADRAO.
	 */
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addIdnRestriction(
		QueryBuilder<?> query, 
		WsConfigPedidoFiltro filtro) {

		return true;
	}

	public boolean addRestriction(
		QueryBuilder<?> query, 
		WsConfigPedidoFiltro filtro, 
		Identity<?> id) {

		return true;
	}

    /**
     * Includes all five constants, and getFiltrosNivel returns this list unchanged for
     * UsuarioFilial.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();

        for (EPedidoConfigUsuarioFilial e : EPedidoConfigUsuarioFilial.values()) {
            retorno.add(e.getComboTO());
        }

        return retorno;
    }
}
