/*
 * Builds query restrictions over ProdutoTipoCobranca rows by product, segment and product group.
 * The filters append Restrictions to the inherited group and return this for chaining. Unlike the
 * location builder there is no no-argument constructor, so the group type must be passed in or
 * taken from and() or or().
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoTipoCobrancaQueryBuilder
extends QueryBuilder<ProdutoTipoCobrancaQueryBuilder> {

      /**
       * groupType is an IRestriction group constant, passed to QueryBuilder together with
       * ProdutoTipoCobranca as the queried entity.
       */
      public ProdutoTipoCobrancaQueryBuilder(int groupType) {
            super(ProdutoTipoCobranca.class, groupType);
      }


      /*===================================================
       *                   CRIAÇÃO
       * ==================================================*/

      public static ProdutoTipoCobrancaQueryBuilder and() {
            // In an AND group a row must satisfy every added restriction. Example:
            // and().produto(p).segmento(null), with p saved as id 42, yields produto.idProduto =
            // 42 AND segmento IS NULL.
            return new ProdutoTipoCobrancaQueryBuilder(IRestriction.AND);
      }
      public static ProdutoTipoCobrancaQueryBuilder or() {
            // In an OR group a row matches if any restriction holds, so an IS_NULL added for a
            // missing identity also admits every row whose association is empty.
            return new ProdutoTipoCobrancaQueryBuilder(IRestriction.OR);
      }

      /*===================================================
       *                   RESTRICTIONS
       * ==================================================*/

      public ProdutoTipoCobrancaQueryBuilder produto(Identity<ProdutoAggregate> produto) {
            // A null or unsaved ProdutoAggregate identity adds an IS_NULL restriction on produto
            // rather than dropping the filter. segmento and grupoProduto follow the same rule.
            if(produto != null && !produto.isNew())
                  group.add(new Restriction(IRestriction.EQ,"produto.idProduto",produto.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"produto",null));
            return this;
      }

      public ProdutoTipoCobrancaQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
            if(segmento != null && !segmento.isNew())
                  group.add(new Restriction(IRestriction.EQ,"segmento.idSegmento",segmento.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"segmento",null));
            return this;
      }

      /**
       * Filters on grupoProduto.idGrupoProduto.
       */
      public ProdutoTipoCobrancaQueryBuilder grupoProduto(Identity<GrupoProdutoEntity> grupo) {
            if(grupo != null && !grupo.isNew())
                  group.add(new Restriction(IRestriction.EQ,"grupoProduto.idGrupoProduto",grupo.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"grupoProduto",null));
            return this;
      }
}
