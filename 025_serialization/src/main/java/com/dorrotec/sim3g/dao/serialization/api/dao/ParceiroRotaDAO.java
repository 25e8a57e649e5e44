/*
 * Finds the ParceiroRota for a pair of Parceiro and Local ids with a Search from the inherited
 * manager. It also names the ParceiroRota class and ParceiroRotaValidacao for the base DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IParceiroRotaDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.sim3g.validation.api.entity.ParceiroRotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Data Access Object da Superclasse ParceiroRota - Camada DAO
 */
public class ParceiroRotaDAO extends PocketDAO implements IParceiroRotaDAO {

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return ParceiroRota.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ParceiroRotaValidacao();
    }
    
	/**
	 * Returns the first ParceiroRota whose parceiro and local equal the two ids, or null when none
	 * is found.
	 */
	public ParceiroRota findByParceiro(Long idParceiro, Long idLocal) throws DAOException {
		 ParceiroRota rota = null;
		 Search sch = manager.createSearch();
		 try {
            // A zero in either id skips the query, so for example idParceiro=5 and idLocal=0 give
            // null. The comparison unboxes both Long arguments, so a null id throws
            // NullPointerException here.
            if((idParceiro != 0) && (idLocal != 0)){
                sch.add(CriterionUtil.eq("parceiro", idParceiro));
                sch.add(CriterionUtil.eq("local", idLocal));
                // list() is used rather than unique(), and only element 0 is kept when several
                // rows match. A null or empty list leaves rota null.
                List<ParceiroRota> retorno = (List<ParceiroRota>) sch.list();
                if (retorno != null && !retorno.isEmpty()) {
                    rota = retorno.get(0);
                }
            }
         } catch (PersistenceException e) {
            throw new DAOException(e);
         }
        return rota;
    }
    
}
