package com.dorrotec.sync.api;

import com.dorrotec.osgi.api.services.IService;

/**
 * Interface utilizada para acessar funcionalidades relacionadas ao módulo de sincronização.
 *
 */
public interface ISyncInitializeService extends IService {
    
    /**
     * Método que inicia o processo de sincronização.
     */
    void execute() throws Exception;

}
