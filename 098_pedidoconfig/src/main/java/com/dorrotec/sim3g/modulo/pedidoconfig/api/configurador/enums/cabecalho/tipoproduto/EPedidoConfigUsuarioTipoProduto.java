/*
 * Lists the filters for the UsuarioTipoProduto link entity. IDUSUARIOLOGADO and
 * IDUSUARIOPROFISSIONAL each override the three-argument addRestriction to pass the usuario
 * association and the usuario.idUsuario path to QueryRestriction.addIdRestriction. IDNPADRAO
 * restricts the idnPadrao flag through addIdnRestriction and exposes the four-argument ComboTO.
 * Methods a constant does not override return true and leave the query unchanged.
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
 * Filtros disponiveis para a entidade de vinculo UsuarioTipoProduto.
 */
public enum EPedidoConfigUsuarioTipoProduto implements ITabela {

   IDUSUARIOLOGADO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
      }
   },

   IDUSUARIOPROFISSIONAL {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
      }
   },

   IDNPADRAO {

      @Override
      public ComboTO getComboTO() {
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
      }
   };

   /**
    * Used by the two user id constants, whose ids are their ordinals 0 and 1, while IDNPADRAO gets
    * id 2 from its own override.
    */
   public ComboTO getComboTO() {
      return new ComboTO(ordinal(), name());
   }

   @Override
   public boolean equalsIgnoreCase(String fieldName) {
      // Case-insensitive name match, so "idnpadrao" selects IDNPADRAO.
      return this.name().equalsIgnoreCase(fieldName);
   }

   public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return true;
   }

   /**
    * This enum has no exclusion overload, so getFiltrosNivel returns all three constants for
    * "UsuarioTipoProduto".
    */
   public static List<ComboTO> getFiltroDiretoList() {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      for (EPedidoConfigUsuarioTipoProduto e : values()) {
         retorno.add(e.getComboTO());
      }
      return retorno;
   }

}
