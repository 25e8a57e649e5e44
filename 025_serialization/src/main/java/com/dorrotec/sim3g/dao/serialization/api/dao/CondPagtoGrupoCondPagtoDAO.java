/*
 * Binds the CondPagtoGrupoCondPagto link entity to the PocketDAO base. It names that class as the
 * accessed class and returns a new CondPagtoGrupoCondPagtoValidacao on each getValidador call,
 * with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICondPagtoGrupoCondPagtoDAO;
import com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto;
import com.dorrotec.sim3g.validation.api.entity.CondPagtoGrupoCondPagtoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CondPagtoGrupoCondPagtoDAO extends PocketDAO implements ICondPagtoGrupoCondPagtoDAO {

    public CondPagtoGrupoCondPagtoDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        return new CondPagtoGrupoCondPagtoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return CondPagtoGrupoCondPagto.class;
    }
}
