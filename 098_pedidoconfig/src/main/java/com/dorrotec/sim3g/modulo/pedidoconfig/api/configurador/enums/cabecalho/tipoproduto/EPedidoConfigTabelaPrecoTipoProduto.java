/*
 * Lists the filters for the TabelaPrecoTipoProduto link entity. Its two id constants each override
 * the three-argument addRestriction to delegate to QueryRestriction.addIdRestriction with their
 * association name and id path. The enum-level addIdnRestriction and addRestriction return true
 * and add nothing. getFiltroDiretoList converts constants to ComboTOs keyed by ordinal, and its
 * varargs overload skips the given constants.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filtros disponiveis para a entidade de vinculo TabelaPrecoTipoProduto.
 */
public enum EPedidoConfigTabelaPrecoTipoProduto implements ITabela {

   TABELAPRECO_IDTABELAPRECO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
      }
   },

   TIPOPRODUTO_IDTIPOPRODUTO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoProduto", "tipoProduto.idTipoProduto");
      }
   };

   public ComboTO getComboTO() {
      // The id is the ordinal, 0 or 1 here, so the order of declaration fixes the ids.
      return new ComboTO(ordinal(), name());
   }

   /**
    * No constant overrides this, so it always returns true and adds nothing to the query.
    */
   public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return true;
   }

   @Override
   public boolean equalsIgnoreCase(String fieldName) {
      // Matches names such as "tabelapreco_idtabelapreco" regardless of case.
      return this.name().equalsIgnoreCase(fieldName);
   }

   public static List<ComboTO> getFiltroDiretoList() {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      for (EPedidoConfigTabelaPrecoTipoProduto e : values()) {
         retorno.add(e.getComboTO());
      }
      return retorno;
   }

   public static List<ComboTO> getFiltroDiretoList(EPedidoConfigTabelaPrecoTipoProduto ... invalidos) {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      // Arrays.asList wraps the varargs array so contains can be used. Excluding
      // TIPOPRODUTO_IDTIPOPRODUTO (ordinal 1) leaves only TABELAPRECO_IDTABELAPRECO, with id 0.
      List<EPedidoConfigTabelaPrecoTipoProduto> invalidosList = Arrays.asList(invalidos);
      for (EPedidoConfigTabelaPrecoTipoProduto e : values()) {
         if(!invalidosList.contains(e)) {
            retorno.add(e.getComboTO());
         }
      }
      return retorno;
   }
}
