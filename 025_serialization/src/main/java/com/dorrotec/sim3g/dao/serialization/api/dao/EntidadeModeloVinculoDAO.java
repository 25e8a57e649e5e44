/*
 * Binds the EntidadeModeloVinculo entity and its EntidadeModeloVinculoValidacao rules to the
 * inherited PocketDAO behaviour, and adds no further queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEntidadeModeloVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;
import com.dorrotec.sim3g.validation.api.entity.EntidadeModeloVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class EntidadeModeloVinculoDAO extends PocketDAO implements IEntidadeModeloVinculoDAO {

    public EntidadeModeloVinculoDAO() throws DAOException {
    }

    public Class getAcessedClass() {
        return EntidadeModeloVinculo.class;
    }

    public EntityValidator getValidador() {
        return new EntidadeModeloVinculoValidacao();
    }	
}
