/*
 * Builds query restrictions over LocalTipoCobranca rows. Each filter method appends one
 * Restriction to the group inherited from QueryBuilder and returns this, so calls can be chained.
 * The group type chosen at construction, AND or OR, decides how those restrictions combine.
 * Example: and().local(id 10).padrao(true).somenteAtivos() yields local.idLocal = 10 AND idnPadrao
 * = 1 AND tipoCobranca.idnAtivo = 1.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class LocalTipoCobrancaQueryBuilder
extends QueryBuilder<LocalTipoCobrancaQueryBuilder>{

      public LocalTipoCobrancaQueryBuilder() {
            // Uses the AND group, the same as and().
            this(IRestriction.AND);
      }

      /**
       * Passes LocalTipoCobranca as the queried entity, together with the group type, which is an
       * IRestriction constant such as AND or OR.
       */
      public LocalTipoCobrancaQueryBuilder(int groupType) {
            super(LocalTipoCobranca.class, groupType);
      }



      /*===================================================
       *                   CRIAÇÃO
       * ==================================================*/
      public static LocalTipoCobrancaQueryBuilder and() {
            return new LocalTipoCobrancaQueryBuilder(IRestriction.AND);
      }
      public static LocalTipoCobrancaQueryBuilder or() {
            return new LocalTipoCobrancaQueryBuilder(IRestriction.OR);
      }


      /*===================================================
       *                   RESTRICTIONS
       * ==================================================*/
      public LocalTipoCobrancaQueryBuilder local(Identity<LocalAggregate> local) {
            // A null or unsaved identity does not skip the filter. It adds an IS_NULL restriction on
            // the association with no value instead of matching an id. Every identity filter in
            // this class follows this rule.
            if(local != null && !local.isNew())
                  group.add(new Restriction(IRestriction.EQ,"local.idLocal",local.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"local",null));
            return this;
      }

      /**
       * Matches the filial identity against the idLocal of the localFilial association. A null or
       * unsaved filial adds IS_NULL on localFilial.
       */
      public LocalTipoCobrancaQueryBuilder localFilial(Identity<FilialEntity> filial) {
            if(filial != null && !filial.isNew())
                  group.add(new Restriction(IRestriction.EQ,"localFilial.idLocal",filial.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"localFilial",null));
            return this;
      }

      /**
       * Matched on the linked charge type's idTipoCobranca. In an OR group, the IS_NULL branch
       * added for a missing identity becomes an alternative match, so it widens the result instead
       * of narrowing it.
       */
      public LocalTipoCobrancaQueryBuilder tipoCobranca(Identity<TipoCobrancaEntity> tipoCobranca) {
            if(tipoCobranca != null && !tipoCobranca.isNew())
                  group.add(new Restriction(IRestriction.EQ,"tipoCobranca.idTipoCobranca",tipoCobranca.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"tipoCobranca",null));
            return this;
      }

      public LocalTipoCobrancaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
            if(usuario != null && !usuario.isNew())
                  group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario",usuario.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"usuario",null));
            return this;
      }

      /**
       * Always adds a restriction: false filters for idnPadrao = 0 rather than leaving the flag
       * unfiltered. To accept both values, leave the call out.
       */
      public LocalTipoCobrancaQueryBuilder padrao(boolean isPadrao) {
            if(isPadrao)
                  group.add(new Restriction(IRestriction.EQ,"idnPadrao",(byte)1));
            else
                  group.add(new Restriction(IRestriction.EQ,"idnPadrao",(byte)0));
            return this;
      }

      /**
       * Segment filter on segmento.idSegmento, with IS_NULL on segmento for a null or unsaved
       * identity.
       */
      public LocalTipoCobrancaQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
            if(segmento != null && !segmento.isNew())
                  group.add(new Restriction(IRestriction.EQ,"segmento.idSegmento",segmento.longValue()));
            else
                  group.add(new Restriction(IRestriction.IS_NULL,"segmento",null));
            return this;
      }


      /**
       * Overrides the base hook by reaching through the tipoCobranca association to its idnAtivo
       * flag and requiring it to equal 1.
       */
      @Override
      public LocalTipoCobrancaQueryBuilder somenteAtivos() {
            group.add(new Restriction(IRestriction.EQ,"tipoCobranca.idnAtivo",(byte)1));
            return this;
      }

}
