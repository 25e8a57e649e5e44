/*
 * Builds queries over TipoSituacaoAprovacao by collecting restrictions into a group whose type,
 * AND or OR, decides how they combine. Callers start from a constructor or the and()/or()
 * factories and chain criterion methods, each of which returns the same builder.
 */
package com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class TipoSituacaoAprovacaoQueryBuilder
    extends QueryBuilder<TipoSituacaoAprovacaoQueryBuilder>
{
    public TipoSituacaoAprovacaoQueryBuilder()
    {
        // The default constructor joins restrictions with AND, matching and().
        super( TipoSituacaoAprovacao.class, IRestriction.AND );
    }

    public TipoSituacaoAprovacaoQueryBuilder( int groupType )
    {
        super( TipoSituacaoAprovacao.class, groupType );
    }

    public static TipoSituacaoAprovacaoQueryBuilder and()
    {
        return new TipoSituacaoAprovacaoQueryBuilder( IRestriction.AND );
    }

    public static TipoSituacaoAprovacaoQueryBuilder or()
    {
        // Group type OR is the counterpart of and()'s AND.
        return new TipoSituacaoAprovacaoQueryBuilder( IRestriction.OR );
    }
    
    public TipoSituacaoAprovacaoQueryBuilder sglTipoSituacaoAprovacao( String sgl )
    {
        // Adds an equality test on the sglTipoSituacaoAprovacao property; calling this twice adds
        // two restrictions rather than replacing the first.
        group.add( new Restriction( IRestriction.EQ, "sglTipoSituacaoAprovacao", sgl ) );
        return this;
    }
}
