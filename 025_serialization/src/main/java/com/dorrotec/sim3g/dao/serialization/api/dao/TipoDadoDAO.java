/*
 * Data access object for TipoDado records on the PocketDAO base. getAcessedClass names the entity
 * class the inherited operations handle, and getValidador creates a new TipoDadoValidacao on every
 * call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.validation.api.entity.TipoDadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoDadoDAO extends PocketDAO implements ITipoDadoDAO {

    /**
     * The constructor body is empty but declares the checked DAOException, so direct construction
     * must handle it.
     */
    public TipoDadoDAO() throws DAOException {

    }

    @Override
    public Class getAcessedClass() {
        return TipoDado.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoDadoValidacao();
    }

    @Override
    public List findBySgl(String sglTipoDado) throws DAOException {
        throw new DAOException("Não implementado...");

    }
}
