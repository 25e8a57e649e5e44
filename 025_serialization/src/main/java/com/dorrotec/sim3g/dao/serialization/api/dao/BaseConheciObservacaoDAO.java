/*
 * Binds BaseConheciObservacao to PocketDAO: getAcessedClass returns the entity class, and
 * getValidador builds a new BaseConheciObservacaoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBaseConheciObservacaoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciObservacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.validation.api.entity.BaseConheciObservacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BaseConheciObservacaoDAO extends PocketDAO implements IBaseConheciObservacaoDAO {

    @Override
    public Class getAcessedClass() {
        return BaseConheciObservacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new BaseConheciObservacaoValidacao();
    }

    @Override
    public List busca(BaseConhecimento baseConhecimento) throws DAOException {
        throw new DAOException("Não implementado!");
    }
}
