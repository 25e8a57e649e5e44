/*
 * Names DataCorte as the entity class of this PocketDAO subclass and hands out a new
 * DataCorteValidacao on each getValidador call, with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDataCorteDAO;
import com.dorrotec.sim3g.entity.api.model.DataCorte;
import com.dorrotec.sim3g.validation.api.entity.DataCorteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DataCorteDAO extends PocketDAO implements IDataCorteDAO {
    
    @Override
    public EntityValidator getValidador() {
        return new DataCorteValidacao();
    }
    
    @Override
    public Class getAcessedClass() {
        return DataCorte.class;
    }
}
