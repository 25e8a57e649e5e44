/*
 * Lists the filters on TipoProduto itself and maps link-entity names to their combo entries and
 * filter lists. IDNATIVO restricts the idnAtivo flag through addIdnRestriction. DESCRICAO and
 * SGLTIPOPRODUTO add text restrictions against TipoProduto through the two-argument
 * addRestriction, and all three constants expose the four-argument ComboTO. The static helpers
 * route by a case-insensitive name: getTabelaVinculoList and getComboTOEntidadeVinculo share the
 * fixed ids 1 to 6, and getFiltrosNivel dispatches to the matching sibling enum's
 * getFiltroDiretoList.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filtros disponiveis para a entidade de vinculo TipoProduto e acesso aos filtros das demais entidades de vinculo.
 */
public enum EPedidoConfigTipoProduto implements ITabela {

   IDNATIVO {

      @Override
      public ComboTO getComboTO() {
         // All three constants override getComboTO, so the two-argument fallback below is never
         // used by a constant of this enum.
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
      }
   },
   
   DESCRICAO {

      @Override
      public ComboTO getComboTO() {
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoProduto.class);
      }
   
   },
   
   SGLTIPOPRODUTO {

      @Override
      public ComboTO getComboTO() {
         return new ComboTO(ordinal(), name(), true, true);
      }

      @Override
      public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
         return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoProduto", TipoProduto.class);
      }
   };

   @Override
   public boolean equalsIgnoreCase(String fieldName) {
      return this.name().equalsIgnoreCase(fieldName);
   }

   /**
    * This is the default for the flag hook, overridden only by IDNATIVO; it returns true and
    * leaves the query unchanged.
    */
   public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   /**
    * No constant overrides the id or validity hooks, so both always return true without adding a
    * restriction.
    */
   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
      return true;
   }

   public boolean vigencia(QueryBuilder<?> query, Date data) {
      return true;
   }

   public ComboTO getComboTO() {
   return new ComboTO(ordinal(), name());
}
   
   
   /**
    * Overridden by DESCRICAO and SGLTIPOPRODUTO, while IDNATIVO keeps this no-op.
    */
   public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return true;
   }

   /**
    * Every constant uses the four-argument ComboTO, so each entry here has that form, with ids 0
    * to 2.
    */
   public static List<ComboTO> getFiltroDiretoList() {
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      for (EPedidoConfigTipoProduto e : values()) {
         retorno.add(e.getComboTO());
      }
      return retorno;
   }
   
   /**
    * Devolve a lista de Entidades de Vínculo que podem ser tabelas mapeadas. A saber:<br>
    * TipoProduto OU <br>
    * LocalTipoProduto OU<br>
    * OperacaoTipoProduto OU<br>
    * SegmentoTipoProduto OU<br>
    * TabelaPrecoTipoProduto OU<br>
    * UsuarioTipoProduto
    */
   public static List<ComboTO> getTabelaVinculoList() {
      // Ids here are fixed numbers, not ordinals. They must stay in step with
      // getComboTOEntidadeVinculo, which returns the same id for each name.
      List<ComboTO> retorno = new ArrayList<ComboTO>();
      retorno.add(new ComboTO(Long.valueOf(1L), "TipoProduto"));
      retorno.add(new ComboTO(Long.valueOf(2L), "LocalTipoProduto"));
      retorno.add(new ComboTO(Long.valueOf(3L), "OperacaoTipoProduto"));
      retorno.add(new ComboTO(Long.valueOf(4L), "SegmentoTipoProduto"));
      retorno.add(new ComboTO(Long.valueOf(5L), "TabelaPrecoTipoProduto"));
      retorno.add(new ComboTO(Long.valueOf(6L), "UsuarioTipoProduto"));
      return retorno;
   }
   
   
   public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
      // Compares ignoring case, so "localtipoproduto" yields id 2 with the canonical name
      // "LocalTipoProduto". An unknown name yields null, and a null argument throws
      // NullPointerException because equalsIgnoreCase is called on it.
      return nomeEntidadeVinculo.equalsIgnoreCase("TipoProduto") ? new ComboTO(Long.valueOf(1L), "TipoProduto") : 
             nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoProduto") ? new ComboTO(Long.valueOf(2L), "LocalTipoProduto") : 
             nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoProduto") ? new ComboTO(Long.valueOf(3L), "OperacaoTipoProduto") : 
             nomeEntidadeVinculo.equalsIgnoreCase("SegmentoTipoProduto") ? new ComboTO(Long.valueOf(4L), "SegmentoTipoProduto") : 
             nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoTipoProduto") ? new ComboTO(Long.valueOf(5L), "TabelaPrecoTipoProduto") : 
             nomeEntidadeVinculo.equalsIgnoreCase("UsuarioTipoProduto") ? new ComboTO(Long.valueOf(6L), "UsuarioTipoProduto") : 
             null;
   }
   
   /**
    * Desenvolvido para devolver as restrições respectivas a cada Entidade de Vínculo!
    */
   public static List<ComboTO> getFiltrosNivel(final String nivel) {
      // The Operacao, Segmento and TabelaPreco lists drop their own TIPOPRODUTO_IDTIPOPRODUTO
      // constant, so "OperacaoTipoProduto" gives ids 0, 1, 2, 4, 5, 6. An unrecognised name gives
      // an empty mutable list rather than null, and a null nivel throws NullPointerException.
      return nivel.equalsIgnoreCase("TipoProduto") ? EPedidoConfigTipoProduto.getFiltroDiretoList() : 
             nivel.equalsIgnoreCase("LocalTipoProduto") ? EPedidoConfigLocalTipoProduto.getFiltroDiretoList() : 
             nivel.equalsIgnoreCase("OperacaoTipoProduto") ? EPedidoConfigOperacaoTipoProduto.getFiltroDiretoList(EPedidoConfigOperacaoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO) : 
             nivel.equalsIgnoreCase("SegmentoTipoProduto") ? EPedidoConfigSegmentoTipoProduto.getFiltroDiretoList(EPedidoConfigSegmentoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO) :
             nivel.equalsIgnoreCase("TabelaPrecoTipoProduto") ? EPedidoConfigTabelaPrecoTipoProduto.getFiltroDiretoList(EPedidoConfigTabelaPrecoTipoProduto.TIPOPRODUTO_IDTIPOPRODUTO) : 
             nivel.equalsIgnoreCase("UsuarioTipoProduto") ? EPedidoConfigUsuarioTipoProduto.getFiltroDiretoList() :
             new ArrayList<ComboTO>();
   }
}
