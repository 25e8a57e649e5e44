/*
 * Creates edit facades for atendimento entities, wraps each one with
 * ControleAcessoObserver.criarObservador behind its interface, and hands out that wrapper. Edit
 * facades are kept in a static map keyed by atendimento id, so editar returns the cached wrapper
 * when one is present instead of reloading the entity. Caching goes through add, which does
 * nothing when the environment service reports isHibernate. In that mode editar loads the entity
 * again on each call. The map is static and therefore shared by every factory instance, and
 * limparCache and clearCache both reset it by putting a fresh map in its place.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class AtendimentoFacadeFactory implements IAtendimentoFacadeFactory {

    /**
     * Maps a long atendimento id, boxed, to the wrapped edit facade. It is reassigned, not
     * cleared, by the two cache-reset methods.
     */
    private static WeakValueHashMap instances = new WeakValueHashMap();
	/**
	 * Each id string is turned into a typed Identity before the entity factory builds a new entity
	 * from user, client, local and branch. When idTipoAtendimento is non-null, the type is loaded
	 * by key and set on the entity.
	 */
	public IAtendimentoEdicaoFacade novoAtendimento(final String idUsuario, final String idCliente, final String idLocal, final String idFilial, Long idTipoAtendimento) throws Exception {

		final Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		final Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		final Identity<LocalAggregate> local = Identity.createFrom(idLocal);
		final Identity<FilialEntity> filial = Identity.createFrom(idFilial);
                
		AtendimentoEntityFactory factory = new AtendimentoEntityFactory();
		AtendimentoEntity atendimentoEntity;
		try
        {
            atendimentoEntity = factory.create(usuario, cliente, local, filial);
            if(idTipoAtendimento != null)
            {
                TipoAtendimentoEntity tipo = new TipoAtendimentoEntityRepository().getByPk(idTipoAtendimento);
                atendimentoEntity.alteraTipoAtendimento(tipo);
            }
        }
        catch (Exception e) 
        {
            throw e;
        }

		// The cache key comes from the unwrapped facade's transfer object, but the wrapped facade
		// is what gets stored and returned.
		AtendimentoEdicaoFacade facade = new AtendimentoEdicaoFacade(atendimentoEntity);
        IAtendimentoEdicaoFacade  facadeMonitorado = (IAtendimentoEdicaoFacade) ControleAcessoObserver.criarObservador(facade, IAtendimentoEdicaoFacade.class) ;
        add(facade.getAtendimentoTO().getIdAtendimento(), facadeMonitorado);
		return facadeMonitorado;
	}
        
        /**
         * On a cache miss the entity is loaded by key, wrapped, and cached through add, so the
         * next call with the same id can reuse it.
         */
        public IAtendimentoEdicaoFacade editar(final long idAtendimento) throws Exception{
            IAtendimentoEdicaoFacade facade = get(idAtendimento);
            if(facade == null) {
                final AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
                facade = (IAtendimentoEdicaoFacade) ControleAcessoObserver.criarObservador(new AtendimentoEdicaoFacade(repository.getByPk(idAtendimento)), IAtendimentoEdicaoFacade.class);
                add(idAtendimento, facade);
            }
            return facade;
        }

        /**
         * Builds an entity with no user, client, local or branch, wraps it, and caches it under
         * the id reported by the wrapper's transfer object.
         */
        public IAtendimentoEdicaoFacade novo() throws Exception {
            final AtendimentoEntityFactory factory = new AtendimentoEntityFactory();
            IAtendimentoEdicaoFacade  facadeMonitorado = (IAtendimentoEdicaoFacade) ControleAcessoObserver.criarObservador(new AtendimentoEdicaoFacade(factory.createNew()), IAtendimentoEdicaoFacade.class) ;
            add(facadeMonitorado.getAtendimentoTO().getIdAtendimento(), facadeMonitorado);
            return facadeMonitorado;
        }
        
	/**
	 * A new, uncached read facade is built and wrapped on each call.
	 */
	@Override
	public IAtendimentoFacade acessar() throws Exception {
            return (IAtendimentoFacade) ControleAcessoObserver.criarObservador(new AtendimentoFacade(), IAtendimentoFacade.class) ;
	}
        
        private IAtendimentoEdicaoFacade get(final long idAtendimentoEdicaoFacade)
        {
            final IAtendimentoEdicaoFacade facade = (IAtendimentoEdicaoFacade) instances.get(idAtendimentoEdicaoFacade);
            return facade;
        }

        /**
         * Unlike add, this stores the facade whatever the environment reports, keyed by its own
         * getIdAtendimento.
         */
        public IAtendimentoEdicaoFacade put(IAtendimentoEdicaoFacade atendimentoEdicaoFacade) {
            instances.put(atendimentoEdicaoFacade.getIdAtendimento(), atendimentoEdicaoFacade);
            return atendimentoEdicaoFacade;
	}
        
        
        private void add(final long idAtendimentoEdicaoFacade, final IAtendimentoEdicaoFacade iAtendimentoEdicaoFacade)
        {
            final IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
            if (!ambiente.isHibernate())
            {
                instances.put(idAtendimentoEdicaoFacade, iAtendimentoEdicaoFacade);
                
            }
           
		
	}
        
        /**
         * Instance-level counterpart of clearCache. Both swap in an empty map that all factory
         * instances then share.
         */
        public void limparCache() {
            instances = new WeakValueHashMap();
        }

        public static void clearCache() {
            instances = new WeakValueHashMap();
        }
}
