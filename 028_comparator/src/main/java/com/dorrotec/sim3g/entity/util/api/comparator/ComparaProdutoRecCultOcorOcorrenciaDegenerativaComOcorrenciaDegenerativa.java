/*
 * Decides whether a ProdutoRecCultOcor matches a requested entity by comparing the primary key of
 * its OcorrenciaDegenerativa with the requested object's key.
 */
package com.dorrotec.sim3g.entity.util.api.comparator;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.EntityComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;

/**
 * Comparador de Entidades
 *
 */

public class ComparaProdutoRecCultOcorOcorrenciaDegenerativaComOcorrenciaDegenerativa implements EntityComparator {

	
	@Override
    public boolean equals(Object requerido, Object objeto) {
    	// A null requerido yields false before any cast; otherwise objeto must be a
    	// ProdutoRecCultOcor and requerido an IPrimaryKey, or the casts throw ClassCastException.
    	return requerido != null &&
    		   ((ProdutoRecCultOcor)objeto).getOcorrenciaDegenerativa().getPK() == ((IPrimaryKey)requerido).getPK();
    }
	
}
