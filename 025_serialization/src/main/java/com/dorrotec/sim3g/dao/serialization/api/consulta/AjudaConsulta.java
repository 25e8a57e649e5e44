/*
 * Help query over the serialization EntityManager. Its filters somenteAndroid and moduloAmbiente
 * return without touching any state, so calling them leaves the inherited result as it was and the
 * id set is ignored.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IAjudaConsulta;

import java.util.Set;

public class AjudaConsulta extends SerializationConsulta implements IAjudaConsulta {
    
    public AjudaConsulta(EntityManager em) {
        super(em);
    }
    
    public void somenteAndroid() {
    }
    
    @Override
    public void moduloAmbiente(Set<Long> ids) {
    }
    
}
