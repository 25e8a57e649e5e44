/*
 * Turns a ParceiroImagem record into a ParceiroImagemEntity for the repository. It copies the key,
 * description and image, and wraps the related partner's key as an identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

public class ParceiroImagemEntityFactory implements IFactory<ParceiroImagem>
{
    @Override
    public ParceiroImagemEntity createFrom(ParceiroImagem pi)
    {
        ParceiroImagemEntity entity = null;

        // A null record yields null rather than an entity.
        if ( pi == null )
        {
            entity = null;
        }
        else
        {
            Identity<ClienteEntity> idParceiro = null;

            // Without a related partner, the entity's partner identity stays null.
            if ( pi.getParceiro() != null )
            {
                idParceiro = Identity.createFrom(pi.getParceiro().getPK());
            }

            entity = new ParceiroImagemEntity(pi.getPK(), pi.getDescricao(), idParceiro, pi.getImagem());
        }

        return entity;
    }
}
