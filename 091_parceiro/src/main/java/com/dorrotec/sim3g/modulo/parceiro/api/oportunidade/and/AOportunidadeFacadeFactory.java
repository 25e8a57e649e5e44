/*
 * Keeps facades keyed by a long so that a subclass's create can hand back an existing instance for
 * that key. Entries go into a map with weakly held values, and only when the ambient service
 * reports Android.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public abstract class AOportunidadeFacadeFactory implements IOportunidadeFacadeFactoryAnd {

    // Instâncias do Facade por chave, mantidas apenas no Android
    private WeakValueHashMap instances = new WeakValueHashMap();

    /**
     * On any other platform the facade is not stored, so a later get for that key cannot return
     * it.
     */
    protected void add(long key, IOportunidadeFacadeAnd facade) {
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
        if (ambiente.isAndroid()) {
            instances.put(key, facade);
        }
    }

    protected IOportunidadeFacadeAnd get(long key) {
        return (IOportunidadeFacadeAnd) instances.get(key);
    }

    protected void remove(long key) {
        instances.remove(key);
    }

    @Override
    public abstract IOportunidadeFacadeAnd create(long idParceiro,
            long idCliente) throws Exception;
}
