/*
 * Lists the two id filters of the link between a price table and a payment condition. Each
 * constant adds a restriction on its association's id to a QueryBuilder through the three-argument
 * addRestriction. getFiltroDiretoList turns the constants into ComboTO entries whose ids are their
 * ordinals.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTabelaPrecoCondicaoPagto implements ITabela {

  TABELAPRECO_IDTABELAPRECO {
    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      // The association name and the dotted path to its id go to addIdRestriction, and
      // QueryRestriction's boolean is returned as is.
      return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
    }
  },

  CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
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
   * This default returns true without touching the query, and both constants override it.
   */
  public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
    return true;
  }
  
  /**
   * Gives two entries in order: TABELAPRECO_IDTABELAPRECO with id 0 and
   * CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO with id 1.
   */
  public static List<ComboTO> getFiltroDiretoList() {
    List<ComboTO> retorno = new ArrayList<ComboTO>();
    for(EPedidoConfigTabelaPrecoCondicaoPagto e : EPedidoConfigTabelaPrecoCondicaoPagto.values()) {
      retorno.add(e.getComboTO());
    }
    return retorno;
  }
}
