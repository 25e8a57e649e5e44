/*
 * Binds BaseConhecimento to PocketDAO: getAcessedClass returns the entity class, and getValidador
 * builds a new BaseConhecimentoValidacao on each call. The lookups by situation type and by number
 * are declared by IBaseConhecimentoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBaseConhecimentoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;
import com.dorrotec.sim3g.validation.api.entity.BaseConhecimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BaseConhecimentoDAO extends PocketDAO implements IBaseConhecimentoDAO {

    public List buscaPorTipoSituacao(TipoSitBasConhecimento tipo) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public Class getAcessedClass() {
        return BaseConhecimento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new BaseConhecimentoValidacao();
    }

    // ---------------- Métodos de manipulação específicos dessa agregação ---------------- //

    @Override
    public List buscaNumerosBaseConhecimento() throws DAOException {
        throw new DAOException("nao implementado!");
    }

    @Override
    public BaseConhecimento buscaPorNumeroBase(String numeroBase) throws DAOException {
        throw new DAOException("nao implementado!");
    }
}
