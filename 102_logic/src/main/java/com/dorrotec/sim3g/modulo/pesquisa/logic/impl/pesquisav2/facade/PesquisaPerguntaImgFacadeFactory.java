/*
 * Hands out PesquisaPerguntaImgFacade instances. novo and create build a new one on every call,
 * while createFrom reuses a facade cached under the logged-in user's id. The cache is written only
 * when isHibernate() is false, so otherwise createFrom builds a fresh facade on every call.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPerguntaImgFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPerguntaImgFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class PesquisaPerguntaImgFacadeFactory implements IPesquisaPerguntaImgFacadeFactory
{
    /**
     * Cache keyed by user id, read by get and written only by add.
     */
    private WeakValueHashMap instances;
    
    public PesquisaPerguntaImgFacadeFactory()
    {
        instances = new WeakValueHashMap();
    }
    
    public IPesquisaPerguntaImgFacade novo()
    {
        return new PesquisaPerguntaImgFacade();
    }
    
    public IPesquisaPerguntaImgFacade create(long idUsuario)
    {
        return new PesquisaPerguntaImgFacade(idUsuario);
    }
    
    public IPesquisaPerguntaImgFacade createFrom(long idUsuarioLogado)
    {
        IPesquisaPerguntaImgFacade facade = get(idUsuarioLogado);
        // A miss creates the facade with the user id and tries to cache it for the next createFrom
        // with the same id.
        if (facade == null)
        {
            facade = new PesquisaPerguntaImgFacade(idUsuarioLogado);
            add(idUsuarioLogado, facade);
        }
        
        return facade;
    }
    
    protected void add(long id, IPesquisaPerguntaImgFacade facade)
    {
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
        // Skipping the put leaves get returning null for this id, so later calls share no facade
        // state.
        if (!ambiente.isHibernate())
        {
            instances.put(id, facade);
        }
    }
    
    protected IPesquisaPerguntaImgFacade get(long id)
    {
        return (IPesquisaPerguntaImgFacade)instances.get(id);
    }
}
