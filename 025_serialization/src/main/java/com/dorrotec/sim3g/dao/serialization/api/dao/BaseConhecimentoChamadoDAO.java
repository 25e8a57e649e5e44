/*
 * Binds BaseConhecimentoChamado to PocketDAO: getAcessedClass returns the entity class, and
 * getValidador builds a new BaseConhecimentoChamadoValidacao on each call. The remaining lookups
 * take a BaseConhecimento, a Chamado or both, as declared by IBaseConhecimentoChamadoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBaseConhecimentoChamadoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.validation.api.entity.BaseConhecimentoChamadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BaseConhecimentoChamadoDAO extends PocketDAO implements IBaseConhecimentoChamadoDAO {

    @Override
    public BaseConhecimentoChamado buscaPorBaseEChamado(BaseConhecimento base,
                                                        Chamado chamado)
            throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public Class getAcessedClass() {
        return BaseConhecimentoChamado.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new BaseConhecimentoChamadoValidacao();
    }

    @Override
    public List chamado(Chamado chamado) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public List buscaPorBase(BaseConhecimento base) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public List buscaVinculosBaseConhecimentoChamado(BaseConhecimento baseConhecimento, Class toClass) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }
}
