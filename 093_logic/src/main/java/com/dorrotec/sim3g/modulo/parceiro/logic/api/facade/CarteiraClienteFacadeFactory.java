/*
 * Hands out ICarteiraClienteFacade instances. novo and create always build a fresh facade.
 * createFrom first looks for a facade cached under the logged-in user id and only builds and
 * caches one when none is found. Caching goes through add, which asks ServiceManager for
 * IAmbienteService and skips storing whenever isHibernate() is true, so in that environment
 * createFrom returns a new facade on every call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ICarteiraClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ICarteiraClienteFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class CarteiraClienteFacadeFactory implements ICarteiraClienteFacadeFactory{

    /**
     * Facades keyed by user id; get reads it and only add writes to it.
     */
    private WeakValueHashMap instances = new WeakValueHashMap();

    @Override
    public ICarteiraClienteFacade novo() {
        return new CarteiraClienteFacade();
    }

    @Override
    public ICarteiraClienteFacade create(long idUsuarioLogado) {
        return new CarteiraClienteFacade(idUsuarioLogado);
    }

    @Override
    public ICarteiraClienteFacade createFrom(long idUsuarioLogado) {
        ICarteiraClienteFacade facade = get(idUsuarioLogado);
        if (facade == null) {
            facade = new CarteiraClienteFacade(idUsuarioLogado);
            add(idUsuarioLogado, facade);
        }
        return facade;
    }

    /**
     * The environment is looked up on every call rather than once, so the hibernate check reflects
     * the service's current answer.
     */
    protected void add(long id, ICarteiraClienteFacade iAgendaFacade) {
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
        if (!ambiente.isHibernate()) {
            instances.put(id, iAgendaFacade);
        }
    }

    protected ICarteiraClienteFacade get(long id) {
        return (ICarteiraClienteFacade) instances.get(id);
    }
}
