/*
 * Hands out one route-registration facade per logged-in user id, so repeated create calls return
 * the same instance along with its selection state. Facades are held in a WeakValueHashMap keyed
 * by user id. add and remove only touch that map when IAmbienteService.isHibernate() is false, so
 * in the other case add caches nothing.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class RotaCadastroFacadeFactory implements IRotaCadastroFacadeFactory {

    // COLECAO DE INSTANCIAS
    private WeakValueHashMap instances;

    public RotaCadastroFacadeFactory() {
        this.instances = new WeakValueHashMap();
    }

    @Override
    public IRotaCadastroFacade create(long idUsuarioLogado) {
        IRotaCadastroFacade facade = this.get(idUsuarioLogado);
        if (facade == null) {
            facade = new RotaCadastroFacade(idUsuarioLogado);

            this.add(idUsuarioLogado, facade);
        }
        return facade;
    }

    @Override
    public void add(long idUsuarioLogado, IRotaCadastroFacade iRotaCadastroFacade) {
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);

        if (!ambiente.isHibernate()) {
            this.instances.put(idUsuarioLogado, iRotaCadastroFacade);
        }
    }

    @Override
    public void remove(long idUsuarioLogado) {
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);

        if (!ambiente.isHibernate()) {
            this.instances.remove(idUsuarioLogado);
        }
    }

    /**
     * Retorna uma instancia de IRotaCadastroFacade contida no colecionador, caso exista; null, caso contrario.
     * 
     * @param idUsuarioLogado
     *            id do usuario logado
     * @return IRotaCadastroFacade
     */
    protected IRotaCadastroFacade get(long idUsuarioLogado) {
        return (IRotaCadastroFacade) this.instances.get(idUsuarioLogado);
    }
}
