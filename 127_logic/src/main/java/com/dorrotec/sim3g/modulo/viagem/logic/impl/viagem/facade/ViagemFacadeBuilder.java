/*
 * Builder that collects the origin and professional for a new trip, then creates a ViagemFacade
 * wrapped in an access-control observer. The result is registered in the owning factory under the
 * new trip's id, so a later createFrom for that id can reuse it.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class ViagemFacadeBuilder implements IViagemFacadeBuilder {

    /**
     * Set only by profissional with a nonzero id; otherwise it stays null and is passed to the
     * facade as null.
     */
    Identity<UsuarioEntity> usuarioLogado;
    ViagemBuilder viagemBuilder;
    ViagemFacadeFactory facadeFactory;

    public ViagemFacadeBuilder(ViagemFacadeFactory facadeFactory) throws WSException {
        // Assumes the ViagemEntity repository's createNew returns a ViagemBuilder; any other type
        // fails the cast here.
        this.viagemBuilder = (ViagemBuilder) Repository.get(ViagemEntity.class).createNew();
        this.facadeFactory = facadeFactory;
    }

    public IViagemFacadeBuilder sglOrigem(String sglOrigem) {
        viagemBuilder.sglOrigem(sglOrigem);
        return this;
    }

    public IViagemFacadeBuilder profissional(long idProfissional) throws Exception {

        // An id of 0 is ignored, leaving both the trip's professional and usuarioLogado unset.
        if (idProfissional != 0l) {
            Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
            viagemBuilder.profissional(profissional);
            usuarioLogado = profissional;
        }

        return this;
    }

    /**
     * The trip entity is built first; facade.getIdViagem then supplies the key used for
     * registration in the factory.
     */
    public IViagemFacade create() throws Exception {

        IViagemFacade facade = (IViagemFacade) ControleAcessoObserver
                .criarObservador(new ViagemFacade(viagemBuilder.create(), usuarioLogado), IViagemFacade.class);

        facadeFactory.add(facade.getIdViagem(), facade);

        return facade;
    }
}
