/*
 * Defines the filters of the LocalSegmento link level. Five constants restrict by the id of a
 * related entity, and IDNPADRAO restricts by the idnPadrao flag. Id constants pass an Identity, a
 * relation name and its id path to QueryRestriction.addIdRestriction, while the base methods
 * return true without touching the query. EPedidoConfigSegmento.getFiltrosNivel returns
 * getFiltroDiretoList for the "LocalSegmento" level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalSegmento implements ITabela {
	
	LOCAL_IDLOCAL {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},		
	
	SEGMENTO_IDSEGMENTO {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},	
	
	PARCEIRO_IDPARCEIRO {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},		

	/**
	 * Passes the same relation and path as USUARIO_IDUSUARIO (usuario and usuario.idUsuario), so
	 * both constants restrict the same column.
	 */
	IDUSUARIOPROFISSIONAL {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},	
	
	USUARIO_IDUSUARIO {

		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	
	/**
	 * The only constant that builds a four-argument ComboTO with both flags true; the five id
	 * constants use the two-argument default.
	 */
	IDNPADRAO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	};
	
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	
	/**
	 * Three-argument overload that takes the Identity to match; it returns true untouched for
	 * IDNPADRAO, the one constant that doesn't override it.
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
	 * Gives six entries with ids 0 to 5 in declaration order, with IDNPADRAO last at id 5.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		for (final EPedidoConfigLocalSegmento e : EPedidoConfigLocalSegmento.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}	

}
