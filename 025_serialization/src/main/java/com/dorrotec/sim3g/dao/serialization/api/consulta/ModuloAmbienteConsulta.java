package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IModuloAmbienteConsulta;

/**
 * <p>
 * Implementação de Consulta Generica para {@link IModuloAmbienteConsulta} (Serialization)
 * </p>
 */
public class ModuloAmbienteConsulta extends SerializationConsulta implements IModuloAmbienteConsulta {
    /**
     * Construtor padrão
     * @param em
     */
    public ModuloAmbienteConsulta(EntityManager em) {
        // Passes the manager to the parent. somenteAndroid has an empty body, so calling it
        // changes nothing.
        super(em);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IModuloAmbienteConsulta#somenteAndroid()
     */
    public void somenteAndroid() {

    }
}
