/*
 * Ties this DAO to the ParceiroPositivacao class and a ParceiroPositivacaoValidacao through two
 * overrides; every other operation comes from the PocketDAO base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroPositivacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.validation.api.entity.ParceiroPositivacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse ParceiroPositivacao - Camada DAO
 */
public class ParceiroPositivacaoDAO extends PocketDAO implements IParceiroPositivacaoDAO {

    /**
     * Only delegates to the base constructor. The throws clause makes callers handle a
     * DAOException from it.
     */
    public ParceiroPositivacaoDAO() throws DAOException {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return ParceiroPositivacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ParceiroPositivacaoValidacao();
    }

}
