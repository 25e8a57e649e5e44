/*
 * Binds BaseConheciAutorizado to PocketDAO: getAcessedClass returns the entity class, and
 * getValidador builds a new BaseConheciAutorizadoValidacao on each call. These two overrides are
 * the part of the class that supplies PocketDAO with its entity type and validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBaseConheciAutorizadoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.validation.api.entity.BaseConheciAutorizadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BaseConheciAutorizadoDAO extends PocketDAO implements IBaseConheciAutorizadoDAO {

    @Override
    public List buscaPorBaseConhecimento(BaseConhecimento base) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public void removeVinculo(TipoUsuario tipoUsuario, BaseConhecimento baseConhecimento)
            throws DAOException {
        throw new UnsupportedOperationException("Não implementado");

    }

    @Override
    public Class getAcessedClass() {
        return BaseConheciAutorizado.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new BaseConheciAutorizadoValidacao();
    }
}
