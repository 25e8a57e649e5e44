/*
 * Decides whether a UsuarioFilial matches a requested entity by comparing the primary key of its
 * LocalFilial with the requested object's key.
 */
package com.dorrotec.sim3g.entity.util.api.comparator;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.EntityComparator;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

/**
 * Comparador de Entidades
 *
 */

public class ComparaUsuarioFilialLocalComLocal implements EntityComparator {

	
	@Override
    public boolean equals(Object requerido, Object objeto) {
    	// A null requerido yields false before any cast; objects of other types make the casts
    	// throw ClassCastException.
    	return requerido != null &&
    		   ((UsuarioFilial)objeto).getLocalFilial().getPK() == ((IPrimaryKey)requerido).getPK();
    }
	
}
