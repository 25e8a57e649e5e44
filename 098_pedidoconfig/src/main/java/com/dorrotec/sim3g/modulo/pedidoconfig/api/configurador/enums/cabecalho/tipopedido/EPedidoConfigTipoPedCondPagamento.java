/*
 * Maps the two id associations of the payment condition/tipo-pedido link to query restrictions,
 * each delegating to QueryRestriction.addIdRestriction with its association name and id path, and
 * lists both as ComboTO entries.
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

public enum EPedidoConfigTipoPedCondPagamento implements ITabela {

    CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
	}
    },

    TIPOPEDIDO_IDTIPOPEDIDO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	    return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
	}
    };

    public ComboTO getComboTO() {
	// Neither constant overrides this, so both entries use the two-argument form with the ordinal
	// as id: 0 for CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO and 1 for TIPOPEDIDO_IDTIPOPEDIDO.
	return new ComboTO(ordinal(), name());
    }

    @Override
    public boolean equalsIgnoreCase(final String fieldName) {
	// Case-insensitive match on the constant name, so "tipopedido_idtipopedido" finds
	// TIPOPEDIDO_IDTIPOPEDIDO.
	return name().equalsIgnoreCase(fieldName);
    }

    public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro, final Identity<?> id) {
	// This default returning true is overridden by both constants, so it runs only for a constant
	// that declares no override.
	return true;
    };

    public static List<ComboTO> getFiltroDiretoList() {
	List<ComboTO> retorno = new ArrayList<ComboTO>();

	for (EPedidoConfigTipoPedCondPagamento tabela : EPedidoConfigTipoPedCondPagamento.values()) {
	    retorno.add(tabela.getComboTO());
	}

	return retorno;
    }

}
