/*
 * Query over DataComemorativa entities whose feriado filter narrows the current result in memory.
 * The filter walks either every stored entity or the inherited list, keeps each entity whose
 * idnFeriado equals 1, and puts the kept entities in place of list. Because it reads any list
 * already set, it can be chained after other filters.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.sim3g.dao.api.consulta.IDataComemorativaConsulta;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;

import java.util.Iterator;

public class DataComemorativaConsulta extends SerializationConsulta implements IDataComemorativaConsulta{
    private final EntityManagerFactory factory;
    
    public DataComemorativaConsulta(EntityManager em, EntityManagerFactory factory) throws DAOException {
        super(em);
        this.factory = factory;
    }

    @Override
    public void feriado() throws DAOException {
        try {
            LazyList lista = new LazyList(manager);
            
            Iterator it;
            // While list is still null the scan covers manager.getAll(); otherwise it refines the
            // list already held.
            if (list == null) {
                it = manager.getAll();
            } else {
                it = list.iterator();
            }

            while (it.hasNext()) {
                DataComemorativa entidade = (DataComemorativa) it.next();
                // Example: entities with idnFeriado values 1, 0 and 1 leave a list holding the
                // first and the third.
                if (entidade.getIdnFeriado() == 1) {
                    lista.add(entidade);
                }
            }
            list = lista;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
}
