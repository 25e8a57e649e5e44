package com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class TipoSituacaoAprovacaoQueryBuilder
    extends QueryBuilder<TipoSituacaoAprovacaoQueryBuilder>
{
    // group type 1 = AND
    public TipoSituacaoAprovacaoQueryBuilder()
    {
        super( TipoSituacaoAprovacao.class, 1 );
    }

    public TipoSituacaoAprovacaoQueryBuilder( int groupType )
    {
        super( TipoSituacaoAprovacao.class, groupType );
    }

    public static TipoSituacaoAprovacaoQueryBuilder and()
    {
        return new TipoSituacaoAprovacaoQueryBuilder( 1 );
    }

    public static TipoSituacaoAprovacaoQueryBuilder or()
    {
        // Group type 2 is the counterpart of and()'s type 1.
        return new TipoSituacaoAprovacaoQueryBuilder( 2 );
    }
    
    public TipoSituacaoAprovacaoQueryBuilder sglTipoSituacaoAprovacao( String sgl )
    {
        // Each call appends another restriction to the group, even for a repeated value; returning
        // this allows chaining.
        group.add( new Restriction( 3, "sglTipoSituacaoAprovacao", sgl ) );
        return this;
    }
}
