/*
 * Wraps a TipoSituacaoAprovacao model object in the AEntity base so that it can be handled as an
 * entity with an identity.
 */
package com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class TipoSituacaoAprovacaoEntity
    extends AEntity<TipoSituacaoAprovacao>
{

    public TipoSituacaoAprovacaoEntity()
    {
        // The no-argument form starts from a newly created TipoSituacaoAprovacao rather than from
        // no model at all.
        super( new TipoSituacaoAprovacao() );
    }

    public TipoSituacaoAprovacaoEntity( TipoSituacaoAprovacao entity )
    {
        super( entity );
    }

    @Override
    public Identity<TipoSituacaoAprovacaoEntity> getIdentity()
    {
        // dbEntity is the model held by the base class, the one passed to super by either
        // constructor.
        return Identity.createFrom( dbEntity );
    }
}
