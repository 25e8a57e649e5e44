/*
 * Lists the filters for the SegmentoTipoProduto link entity. Its two id constants each override
 * the three-argument addRestriction to delegate to QueryRestriction.addIdRestriction with their
 * association name and id path. The enum-level addIdnRestriction and addRestriction return true
 * without changing the query. getFiltroDiretoList turns constants into ComboTOs whose id is the
 * ordinal.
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
 * Filtros disponiveis para a entidade de vinculo SegmentoTipoProduto.
 */
public enum EPedidoConfigSegmentoTipoProduto implements ITabela {

   SEGMENTO_IDSEGMENTO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
      }
   },

   TIPOPRODUTO_IDTIPOPRODUTO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoProduto", "tipoProduto.idTipoProduto");
      }
   };

   public ComboTO getComboTO() {
      return new ComboTO(ordinal(), name());
   }

   /**
    * Returns true without touching the query, since no constant here overrides it.
    */
   public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return true;
   }

   @Override
   public boolean equalsIgnoreCase(String fieldName) {
      // Matches the constant name regardless of case, so "segmento_idsegmento" selects
      // SEGMENTO_IDSEGMENTO.
      return this.name().equalsIgnoreCase(fieldName);
   }

   public static List<ComboTO> getFiltroDiretoList() {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      for (EPedidoConfigSegmentoTipoProduto e : values()) {
         retorno.add(e.getComboTO());
      }
      return retorno;
   }
   
   public static List<ComboTO> getFiltroDiretoList(EPedidoConfigSegmentoTipoProduto ... invalidos) {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      // A constant is left out only if it appears in invalidos. Passing TIPOPRODUTO_IDTIPOPRODUTO
      // leaves the single entry SEGMENTO_IDSEGMENTO with id 0, and passing nothing returns both
      // constants.
      List<EPedidoConfigSegmentoTipoProduto> invalidosList = Arrays.asList(invalidos);
      for (EPedidoConfigSegmentoTipoProduto e : values()) {
         if(!invalidosList.contains(e)) {
            retorno.add(e.getComboTO());
         }
      }
      return retorno;
   }
   
}
