/*
 * Lists the filters offered for the LocalTipoProduto link entity and lets each constant add its
 * own restriction to a QueryBuilder. Both constants delegate to QueryRestriction.addIdRestriction
 * with their association name and id path. The enum-level methods return true without touching the
 * query, so a caller can invoke either hook on any constant. getFiltroDiretoList turns every
 * constant into a ComboTO keyed by ordinal, in declaration order.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtros disponiveis para a entidade de vinculo LocalTipoProduto.
 */
public enum EPedidoConfigLocalTipoProduto implements ITabela {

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
   };

   /**
    * The id is the ordinal, so PARCEIRO_IDPARCEIRO is 0 and LOCAL_IDLOCAL is 1, and reordering the
    * constants changes these ids.
    */
   public ComboTO getComboTO() {
      return new ComboTO(ordinal(), name());
   }

   public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return true;
   }

   @Override
   public boolean equalsIgnoreCase(String fieldName) {
      return this.name().equalsIgnoreCase(fieldName);
   }

   public static List<ComboTO> getFiltroDiretoList() {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      for (EPedidoConfigLocalTipoProduto e : values()) {
         retorno.add(e.getComboTO());
      }
      return retorno;
   }
}
