/*
 * Creates and caches trip facades. New trips go through ViagemFacadeBuilder, which registers its
 * result here by trip id. Existing trips are loaded by pk, wrapped in an access-control observer
 * and cached. In a Hibernate environment nothing is cached, so each createFrom loads the trip
 * again and builds a new facade.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeBuilder;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class ViagemFacadeFactory implements IViagemFacadeFactory {

    /**
     * Maps trip id to the observer-wrapped facade; filled only through add.
     */
    private WeakValueHashMap instances = new WeakValueHashMap();

    public IViagemFacadeBuilder createNew() throws WSException {
        return new ViagemFacadeBuilder(this);
    }

    /**
     * Reuses the cached facade for idViagem when one exists. In that case idUsuarioLogado is
     * ignored, and the facade keeps the user it was created with.
     */
    public IViagemFacade createFrom(long idViagem, long idUsuarioLogado) throws Exception {

        IViagemFacade facade = get(idViagem);

        if (facade == null) {
            Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuarioLogado);
    
            IViagemFacade viagemFacade = new ViagemFacade(
                    Repository.get(ViagemEntity.class).getByPk(idViagem),
                    usuarioLogado);
            
            facade = (IViagemFacade) ControleAcessoObserver.criarObservador(viagemFacade, IViagemFacade.class);
            
            add(idViagem, facade);
        }
        
        return facade;
    }

    /**
     * Skips caching when the environment reports Hibernate, so get returns null for that id and
     * the next createFrom builds a fresh facade.
     */
    protected void add(long idViagemEntity, IViagemFacade iViagemFacade) {

        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);

        if (!ambiente.isHibernate()) {
            this.instances.put(idViagemEntity, iViagemFacade);
        }
    }

    /**
     * Returns null when the id was never added or caching was skipped.
     */
    protected IViagemFacade get(long idViagemEntity) {
        return (IViagemFacade) this.instances.get(idViagemEntity);
    }
}
