/*
 * Supplies PocketDAO with IndicadorAgrupamento and its validator. The lookup by indicador returns
 * null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorAgrupamentoDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.validation.api.entity.IndicadorAgrupamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class IndicadorAgrupamentoDAO extends PocketDAO implements IIndicadorAgrupamentoDAO {

    /**
     * A DAOException raised during construction reaches the caller.
     */
    public IndicadorAgrupamentoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorAgrupamento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new IndicadorAgrupamentoValidacao();
    }

    @Override
    public List getListByIndicador(Long indicador, String termo, Class classTO) {
        // indicador, termo and classTO are not read. Every call returns null, so callers must
        // check for null before use.
        return null;
    }
}
