/*
 * Builds query restrictions over TipoCobraCondPagamento rows, which link charge types to payment
 * conditions. There are two families of filters. The entity overloads take loaded TipoCobranca or
 * CondicaoPagamento objects and match on their getPK(). The Identity overloads match on
 * longValue(). Every method appends to the inherited group and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;

/**
 * Query builder over TipoCobraCondPagamento. The no-argument constructor uses the AND group, as
 * and() does.
 */
public class TipoCobraCondPagamentoQueryBuilder
extends QueryBuilder<TipoCobraCondPagamentoQueryBuilder>{


      public TipoCobraCondPagamentoQueryBuilder(int groupType) {
            super(TipoCobraCondPagamento.class, groupType);
      }

      public TipoCobraCondPagamentoQueryBuilder() {
            this(IRestriction.AND);
      }

      public static TipoCobraCondPagamentoQueryBuilder and() {
            return new TipoCobraCondPagamentoQueryBuilder(IRestriction.AND);
      }
      public static TipoCobraCondPagamentoQueryBuilder or() {
            return new TipoCobraCondPagamentoQueryBuilder(IRestriction.OR);
      }

      /**
       * A null entity adds nothing, so the query is left unfiltered on charge type instead of
       * being made to require IS_NULL.
       */
      public TipoCobraCondPagamentoQueryBuilder tipoCobranca(TipoCobranca tipo ) {
           if(tipo != null)
            group.add(new Restriction(IRestriction.EQ,"tipoCobranca.idTipoCobranca",tipo.getPK()));

           return this;
      }

      /**
       * Follows the same skip-on-null rule as the entity tipoCobranca filter. The static type of
       * the argument chooses between this overload and the Identity one, and with it which null
       * rule applies.
       */
      public TipoCobraCondPagamentoQueryBuilder condicaoPagamento(CondicaoPagamento cp ) {
            if(cp != null)
             group.add(new Restriction(IRestriction.EQ,"condicaoPagamento.idCondicaoPagamento",cp.getPK()));

            return this;
      }

      public TipoCobraCondPagamentoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento ) {
            // The Identity overloads behave differently. A null or unsaved identity adds an IS_NULL
            // restriction on the id path instead of being skipped.
            if(idCondicaoPagamento != null && !idCondicaoPagamento.isNew())
             group.add(new Restriction(IRestriction.EQ,"condicaoPagamento.idCondicaoPagamento",idCondicaoPagamento.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"condicaoPagamento.idCondicaoPagamento",null));
             return this;
      }

      /**
       * Matches the identity's longValue() against tipoCobranca.idTipoCobranca.
       */
      public TipoCobraCondPagamentoQueryBuilder tipoCobranca(Identity<CondicaoPagamentoEntity> idTipoCobranca ) {
            if(idTipoCobranca != null && !idTipoCobranca.isNew())
             group.add(new Restriction(IRestriction.EQ,"tipoCobranca.idTipoCobranca",idTipoCobranca.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"tipoCobranca.idTipoCobranca",null));
             return this;
      }

      /**
       * Only the default flag value 1 can be requested, and there is no variant that filters for
       * 0. Example: and().condicaoPagamento(cp).padrao(), with cp's PK 12, yields
       * condicaoPagamento.idCondicaoPagamento = 12 AND idnPadrao = 1.
       */
      public TipoCobraCondPagamentoQueryBuilder padrao() {
            group.add(new Restriction(IRestriction.EQ,"idnPadrao",(byte)1));
            return this;
      }

}
