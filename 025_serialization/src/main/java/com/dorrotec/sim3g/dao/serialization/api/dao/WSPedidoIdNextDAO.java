/*
 * DAO for WSPedidoIdNext that extends PocketDAO and implements IDAO. It overrides the query and
 * write operations itself and does not rely on inherited behaviour for them. Each query answers
 * with a fixed value (null, false or true) without reading the manager. The two write operations,
 * persist and remove, throw UnsupportedOperationException, so no instance can be stored or deleted
 * through this class. getAcessedClass still reports WSPedidoIdNext, and getValidador returns null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WSPedidoIdNext;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WSPedidoIdNextDAO extends PocketDAO implements IDAO {

    @Override
    public List busca(String descricao, Boolean iniciaCom) throws DAOException {
        return null;
    }

    public boolean containsPk(long primaryKey) throws DAOException {
        return false;
    }

    public List buscaPorEntidadeList(List entityList, String propertyName) throws DAOException {
        return null;
    }

    public List buscaIdListPorIdSet(Set idSet, String propertyName) throws DAOException {
        return null;
    }

    @Override
    public List buscaPorCodigo(String descricao, Boolean iniciaCom) throws DAOException {
        return null;
    }

    public IConsulta criaConsulta() throws DAOException {
        return null;
    }

    @Override
    public boolean isTransmitida(IPrimaryKey instance) throws DAOException {
        return false;
    }

    public boolean isExcluida(IPrimaryKey instance) throws DAOException {
        return true;
    }

    public Long buscaUltimoWsVersao() throws DAOException {
        return null;
    }

    public List buscaPorIdListEWsVersao(List idList, long wsVersao) throws DAOException {
        return null;
    }

    @Override
    public IPrimaryKey persist(IPrimaryKey instance) throws DAOException, ValidationException {
        throw new UnsupportedOperationException("Não é possivel alterar esta entidade");
    }

    @Override
    public void remove(IPrimaryKey instance) throws DAOException {
        throw new UnsupportedOperationException("Não é possivel alterar esta entidade");
    }

    @Override
    public Iterator getIterator() throws DAOException {
        return null;
    }

    @Override
    public List getList() throws DAOException {
        return null;
    }

    @Override
    public List getListAtivos() throws DAOException {
        return null;
    }

    @Override
    public IPrimaryKey findByPk(long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public List findByPkList(List lstPKs) throws DAOException {
        return null;
    }

    /**
     * This is the only method in the class that returns a concrete type, WSPedidoIdNext.
     */
    public Class getAcessedClass() {
        return WSPedidoIdNext.class;
    }

    public EntityValidator getValidador() {
        return null;
    }
}
