/*
 * Lists the fields a pedido configuration filter can use on the local/tipo-pedido link and turns
 * each into a query restriction. The id-backed constants hand QueryRestriction.addIdRestriction an
 * association name and its id path. IDNPADRAO restricts through addIdnRestriction on the idnPadrao
 * flag instead. getFiltroDiretoList turns every constant into a ComboTO for selection lists, and
 * equalsIgnoreCase lets callers find a constant by field name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalTipoPedido implements ITabela {

    IDUSUARIOLOGADO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
	}
    },

    IDUSUARIOPROFISSIONAL {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
	}
    },

    LOCAL_IDLOCAL {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
	}
    },

    LOCALFILIAL_IDLOCAL {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
	}
    },

    SEGMENTO_IDSEGMENTO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
	}
    },

    IDNPADRAO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    // Returns true without adding anything, so IDNPADRAO changes the query only through
	    // addIdnRestriction.
	    return true;
	}

	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
	}

	@Override
	public ComboTO getComboTO() {
	    // Uses the four-argument ComboTO form with both flags true, while every other constant
	    // here gets the two-argument default.
	    return new ComboTO(ordinal(), name(), true, true);
	}
    };

    public ComboTO getComboTO() {
	// The ComboTO id is the ordinal, so reordering or inserting constants changes the ids that
	// getFiltroDiretoList hands out.
	return new ComboTO(ordinal(), name());
    }

    @Override
    public boolean equalsIgnoreCase(final String fieldName) {
	// Matches the constant name case-insensitively, so "local_idlocal" finds LOCAL_IDLOCAL.
	return name().equalsIgnoreCase(fieldName);
    }

    public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	// Default returns true with no restriction added; only IDNPADRAO overrides it in this enum.
	return true;
    }

    /**
     * Abstract, so every constant must supply its own id restriction, even one that only returns
     * true.
     */
    public abstract boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id);

    public static List<ComboTO> getFiltroDiretoList() {
	List<ComboTO> retorno = new ArrayList<ComboTO>();

	// values() yields declaration order, so list order and ordinal ids line up: LOCAL_IDLOCAL
	// comes third with id 2.
	for (EPedidoConfigLocalTipoPedido tabela : EPedidoConfigLocalTipoPedido.values()) {
	    retorno.add(tabela.getComboTO());
	}

	return retorno;
    }

}
