/*
 * Lists the filters for the OperacaoTipoProduto link entity, where each constant overrides only
 * the hook it needs and the enum-level defaults return true without changing the query. VIGENCIA
 * and VIGENCIAOUSEMVIGENCIA add validity-period conditions for a given date through vigencia. The
 * id constants add association restrictions through the three-argument addRestriction. The value
 * constants add decimal restrictions through the two-argument addRestriction and expose a
 * four-argument ComboTO. getFiltroDiretoList builds the combo list, optionally skipping the
 * constants passed to it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Filtros disponiveis para a entidade de vinculo OperacaoTipoProduto.
 */
public enum EPedidoConfigOperacaoTipoProduto implements ITabela {

   VIGENCIA {

      @Override
      public boolean vigencia(QueryBuilder<?> query, Date data) {
         // Both conditions go straight into the query's top-level group, so a row matches only if
         // its period starts on or before data and ends on or after it.
         query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
         query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
         return true;
      }
   },

   VIGENCIAOUSEMVIGENCIA {

      @Override
      public boolean vigencia(QueryBuilder<?> query, Date data) {
         // cada data de vigencia nula OU dentro do seu limite
         RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
         // The IS_NULL arm lets a row with no start date through, so with data at day 10, a row
         // with no start and an end at day 20 still passes.
         or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
         or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));

         RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
         orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
         orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
         // Wrapping both OR groups in one AND group adds them as a single element of the top-level
         // group, and both the start test and the end test must succeed.
         RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
         and.add(or);
         and.add(orFim);

         query.getQueryObject().getGroup().add(and);
         return true;
      }
   },

   OPERACAO_IDOPERACAO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao.idOperacao");
      }
   },

   TIPOPRODUTO_IDTIPOPRODUTO {

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
         return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoProduto", "tipoProduto.idTipoProduto");
      }
   },

   VALOR {

      @Override
      public ComboTO getComboTO() {
         // Value filters use the four-argument ComboTO, while the id and validity constants fall
         // back to the two-argument form.
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
      }
   },

   VALORMINIMO {

      @Override
      public ComboTO getComboTO() {
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
      }
   },

   VALORMAXIMO {

      @Override
      public ComboTO getComboTO() {
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
      }
   };

   public ComboTO getComboTO() {
      return new ComboTO(ordinal(), name());
   }

   /**
    * This is the default no-op for the value hook, and only VALOR, VALORMINIMO and VALORMAXIMO
    * override it.
    */
   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return true;
   }

   /**
    * This is the default no-op for the validity hook, and only VIGENCIA and VIGENCIAOUSEMVIGENCIA
    * override it.
    */
   public boolean vigencia(QueryBuilder<?> query, Date data) {
      return true;
   }

   @Override
   public boolean equalsIgnoreCase(String fieldName) {
      // Matches the constant name ignoring case, so "valorminimo" selects VALORMINIMO.
      return this.name().equalsIgnoreCase(fieldName);
   }

   public static List<ComboTO> getFiltroDiretoList() {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      for (EPedidoConfigOperacaoTipoProduto e : values()) {
         retorno.add(e.getComboTO());
      }
      return retorno;
   }
   
   public static List<ComboTO> getFiltroDiretoList(EPedidoConfigOperacaoTipoProduto ... invalidos) {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      // Ids stay ordinals after filtering, so excluding TIPOPRODUTO_IDTIPOPRODUTO (ordinal 3)
      // yields ids 0, 1, 2, 4, 5, 6. A call with no arguments resolves to the no-argument
      // overload.
      List<EPedidoConfigOperacaoTipoProduto> invalidosList = Arrays.asList(invalidos);
      for (EPedidoConfigOperacaoTipoProduto e : values()) {
         if(!invalidosList.contains(e)) {
            retorno.add(e.getComboTO());
         }
      }
      return retorno;
   }

}
