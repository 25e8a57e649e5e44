/*
 * Implements the functionality query interface over SerializationConsulta and passes the
 * EntityManager up at construction. The module-environment filter, which takes a set of ids, and
 * the Android-only filter both have empty bodies.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IFuncionalidadeConsulta;

import java.util.Set;

public class FuncionalidadeConsulta extends SerializationConsulta implements IFuncionalidadeConsulta {
    
    public FuncionalidadeConsulta(EntityManager em) {
        super(em);
    }
    
    @Override
    public void moduloAmbiente(Set<Long> grupoProdutoAplicacaoSet) {
    }
    
    public void somenteAndroid() {
    }
    
}
