/*
 * Binds AtividadeLog to PocketDAO: getAcessedClass returns the entity class, and getValidador
 * builds a new AtividadeLogValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeLogDAO;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.sim3g.validation.api.entity.AtividadeLogValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AtividadeLogDAO extends PocketDAO implements IAtividadeLogDAO {

    /**
     * Declares the checked DAOException, so any code that creates this DAO must catch or propagate
     * it.
     */
    public AtividadeLogDAO() throws DAOException {
        super();
    }

    public EntityValidator getValidador() {
        return new AtividadeLogValidacao();
    }

    public Class getAcessedClass() {
        return AtividadeLog.class;
    }

    @Override
    public List<AtividadeLog> buscarPorAtividade(long idAtividade) {
        throw new UnsupportedOperationException("Não implementado");
    }
}
