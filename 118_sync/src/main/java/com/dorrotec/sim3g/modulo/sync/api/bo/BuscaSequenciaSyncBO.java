/*
 * Reads the current sync sequence from the persistence layer, reached through the DAO factory
 * service, and stores it in the shared context under SEQUENCIASYNC for later commands.
 */
package com.dorrotec.sim3g.modulo.sync.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.osgi.api.util.ServiceManager;

/**
 * Classe responsavel por buscar a sequencia atual da sincronização.
 * 
 */
public class BuscaSequenciaSyncBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        IDAOFactoryService aDaoFactory = ServiceManager.get(IDAOFactoryService.class);
        long sequenciaSync = aDaoFactory.getPersistenceFrameworkAccess().getSequenciaSync();
        // Wrapped in a Long because the context stores objects, not primitives.
        contexto.set("SEQUENCIASYNC", new Long(sequenciaSync));
    }
}
