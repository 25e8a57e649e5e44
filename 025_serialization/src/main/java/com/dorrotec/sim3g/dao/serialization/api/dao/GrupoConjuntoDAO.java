/*
 * Adapts PocketDAO to GrupoConjunto entities, naming that class as the accessed type and supplying
 * its validator, and answers getParentList from IGrupoConjuntoDAO with null instead of querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IGrupoConjuntoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;
import com.dorrotec.sim3g.validation.api.entity.GrupoConjuntoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class GrupoConjuntoDAO extends PocketDAO implements IGrupoConjuntoDAO {  
	    
	/** Construtor da Classe. */
	public GrupoConjuntoDAO() throws DAOException {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
	 */
	public Class getAcessedClass() {
	  return GrupoConjunto.class;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	public EntityValidator getValidador() {
	  // Returns a fresh GrupoConjuntoValidacao on every call, so no validator is shared.
	  return new GrupoConjuntoValidacao();
	}

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.dao.api.IGrupoConjuntoDAO#getParentList()
     */
    public List getParentList() {
      // Callers receive null, not an empty list, so they must null-check before iterating.
      return null; //TODO Implementar este negócio.
    }
}
