/*
 * Service that supplies and accepts IPesquisaFormulariosRecebidosFacade instances keyed by either
 * a numeric survey id or a String uuid. The create and createFrom methods exist for both kinds of
 * key, and novo takes no key. The add methods take an existing facade with a key of either kind.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPesquisaFormulariosRecebidosFacadeFactory extends IService {

    IPesquisaFormulariosRecebidosFacade create(long idPesquisa);

    IPesquisaFormulariosRecebidosFacade createFrom(long idPesquisa);
    
    IPesquisaFormulariosRecebidosFacade create(String uuid);

    IPesquisaFormulariosRecebidosFacade createFrom(String uuid);
    
    IPesquisaFormulariosRecebidosFacade novo();
    
    /**
     * Both add methods return void, so callers learn nothing about whether a facade was already
     * held under that key.
     */
    void add(long idPesquisa, IPesquisaFormulariosRecebidosFacade facade);
    
    void add(String uuid, IPesquisaFormulariosRecebidosFacade facade);

}
