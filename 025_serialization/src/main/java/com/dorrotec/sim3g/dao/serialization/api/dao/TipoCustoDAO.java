/*
 * Data access object for TipoCusto records on the PocketDAO base. getAcessedClass names the entity
 * class the inherited operations handle, and getValidador creates a new TipoCustoValidacao per
 * call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoCustoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCusto;
import com.dorrotec.sim3g.validation.api.entity.TipoCustoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoCustoDAO extends PocketDAO implements ITipoCustoDAO {

    @Override
    public Class getAcessedClass() {
        return TipoCusto.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoCustoValidacao();
    }

    @Override
    public List buscaAtivos() throws DAOException {
        throw new DAOException("Não implementado");
    }

}
