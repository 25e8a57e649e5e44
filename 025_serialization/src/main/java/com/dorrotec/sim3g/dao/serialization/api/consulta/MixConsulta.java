/*
 * Narrows mix entries by intersecting the mix lists held on a Local and a Usuario. The inherited
 * list field starts null. The first non-null filter adopts its entity's list, and each later one
 * replaces list with the intersection of the new and current lists. Filters can therefore be
 * called in any order and still accumulate.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.sim3g.dao.api.consulta.IMixConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * <p>
 * Implementação serialização de {@link IMixConsulta}
 * </p>
 */
public class MixConsulta extends SerializationConsulta implements IMixConsulta {

    /**
     * Constrói uma instância de <code>MixConsulta</code>
     * @param manager
     */
    public MixConsulta(EntityManager manager) throws DAOException {
        super(manager);
        // Clearing list makes the first filter adopt its list instead of intersecting with
        // whatever the superclass left there.
        list = null;
    }
    
    /**
     * <p>
     * Método auxiliar para intersectar as listas
     * </p>
     * 
     * @param lista
     */
    private void intersects(LazyList lista) {
        // Null means no filter has run yet. If local(a) is the first call, list simply becomes a's
        // mix list.
        if (list == null) {
            list = lista;
        } else {
            // Later calls keep only common entries. For example, if local's list holds entries 1,
            // 2, 3 and usuario's holds 2, 3, 4, list ends up with 2 and 3.
            list = LazyListUtils.intersects(lista, list);
        }
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IMixConsulta#local(com.dorrotec.sim3g.entity.api.model.Local)
     */
    public void local(Local local) throws DAOException {
        // A null Local is ignored, leaving list unchanged rather than emptying it.
        if (local != null) {
            // The cast requires getMixList to return a LazyList at runtime; any other list type
            // throws ClassCastException here.
            LazyList lista = (LazyList) local.getMixList();
            intersects(lista);
        }
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IMixConsulta#usuario(com.dorrotec.sim3g.entity.api.model.Usuario)
     */
    public void usuario(Usuario usuario) throws DAOException {
        // A null Usuario is skipped, so usuario(null) never narrows or resets the result.
        if (usuario != null) {
            LazyList lista = (LazyList) usuario.getMixList();
            intersects(lista);
        }
    }
    
    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IMixConsulta#vigencia(java.util.Date)
     */
    public void vigencia(Date data) throws DAOException {
        throw new DAOException("Não Implementado....");
    }
}
